/*
 * Hosts the laborer evaluation screen by passing this activity's mBaseParams and a fresh
 * LaborerEvaluateDetailFragment to BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * Description 劳务人员评价详情页面Activity
 */
public class LaborerEvaluateDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams,new LaborerEvaluateDetailFragment());
    }
}
