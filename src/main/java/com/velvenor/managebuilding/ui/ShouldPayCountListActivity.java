/*
 * Hosts ShouldCountListFragment, built from the type string and the serializable condition that
 * the two list fragments put into the starting intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ShouldGgatherPay;

public class ShouldPayCountListActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        String type=getIntent().getStringExtra("com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_TYPE");
        // getSerializableExtra yields null when the extra is absent, and that null is passed on to
        // newInstance.
        ShouldGgatherPay gatherPay= (ShouldGgatherPay) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_GATHER_VALUE");
        return ShouldCountListFragment.newInstance(type,gatherPay);
    }
}
