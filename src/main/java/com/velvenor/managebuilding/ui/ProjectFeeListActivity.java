/*
 * Single-fragment screen that hosts ProjectFeeListFragment with this activity's mBaseParams, which
 * decide the list's filter mode.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectFeeListActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return ProjectFeeListFragment.newInstance(mBaseParams, new ProjectFeeListFragment());
    }

}
