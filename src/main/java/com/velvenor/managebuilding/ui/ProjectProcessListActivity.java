/*
 * Hosts the stage list screen by giving the activity's base params to a new
 * ProjectProcessListFragment through BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectProcessListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectProcessListFragment());
    }

}
