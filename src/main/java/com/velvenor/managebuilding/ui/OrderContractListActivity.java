/*
 * Hosts an OrderContractListFragment as its single fragment, passing the activity's mBaseParams
 * along through BaseListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class OrderContractListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new OrderContractListFragment());
    }
}
