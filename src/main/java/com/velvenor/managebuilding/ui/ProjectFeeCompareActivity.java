/*
 * Single-fragment screen that hosts ProjectFeeCompareFragment and passes it this activity's
 * mBaseParams, which carry the project.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectFeeCompareActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return BaseFragment.newInstance(mBaseParams, new ProjectFeeCompareFragment());
    }
}
