/*
 * Hosts the project picker screen, passing the activity's base parameters to a new
 * ProjectSelectListFragment through BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectSelectListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(this.mBaseParams, new ProjectSelectListFragment());
    }
}
