/*
 * Single-fragment screen that hosts WorkEvaluateDetailFragment and passes on the activity's
 * mBaseParams, from which the fragment reads the plan to evaluate.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class WorkEvaluateDetailActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return BaseFragment.newInstance(mBaseParams, new WorkEvaluateDetailFragment());
    }
}
