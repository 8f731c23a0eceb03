/*
 * Hosts ProjectInOrOutListFragment as its only fragment and passes on this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectInOrOutListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return ProjectInOrOutListFragment.newInstance(mBaseParams, new ProjectInOrOutListFragment());
    }
}
