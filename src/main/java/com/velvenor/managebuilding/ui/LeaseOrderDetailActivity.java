/*
 * Hosts the lease order detail screen and hands it a lease that carries only the ID from the
 * inherited base params; the fragment then loads the rest.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LeaseMainList;

public class LeaseOrderDetailActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        LeaseMainList lease = new LeaseMainList();
        lease.setId(mBaseParams.getId());
        return LeaseOrderDetailFragment.newInstance(lease);
    }
}
