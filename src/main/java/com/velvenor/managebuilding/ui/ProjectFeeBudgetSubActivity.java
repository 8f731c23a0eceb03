/*
 * Single-fragment screen that shows one budget sub-line by handing this activity's mBaseParams to
 * ProjectFeeBudgetSubFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectFeeBudgetSubActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return BaseFragment.newInstance(mBaseParams, new ProjectFeeBudgetSubFragment());
    }
}
