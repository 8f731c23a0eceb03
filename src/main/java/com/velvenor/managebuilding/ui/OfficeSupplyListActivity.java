/*
 * Hosts the office supply list as its single fragment and hands it the activity's mBaseParams
 * through BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class OfficeSupplyListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new OfficeSupplyListFragment());
    }
}
