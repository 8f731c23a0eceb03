/*
 * Hosts the contract list fragment for a project, forwarding the activity's BaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectContractListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectContractListFragment.newInstance(mBaseParams, new ProjectContractListFragment());
    }
}
