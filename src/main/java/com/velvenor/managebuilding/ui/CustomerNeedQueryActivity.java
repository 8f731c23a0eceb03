/*
 * Hosts CustomerNeedQueryFragment and passes it the activity's mBaseParams, so the form opens with
 * the caller's current filters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 商机查询页面
 */
public class CustomerNeedQueryActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {

        return BaseFragment.newInstance(mBaseParams,new CustomerNeedQueryFragment());
    }
}
