/*
 * Single-fragment screen hosting a new ApplyCheckListFragment built from the activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ApplyCheckListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams,new ApplyCheckListFragment());
    }

}
