/*
 * Shows RechargeDetailFragment, wrapped by BaseFragment.newInstance with the activity's base
 * parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class RechargeDetailActivity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams,new RechargeDetailFragment());
    }
}
