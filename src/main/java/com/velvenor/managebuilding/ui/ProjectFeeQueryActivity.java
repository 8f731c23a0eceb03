/*
 * Single-fragment screen that hosts ProjectFeeQueryFragment with this activity's mBaseParams.
 * ProjectFeeListFragment opens it to edit its filter.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectFeeQueryActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return ProjectFeeQueryFragment.newInstance(mBaseParams, new ProjectFeeQueryFragment());
    }

}
