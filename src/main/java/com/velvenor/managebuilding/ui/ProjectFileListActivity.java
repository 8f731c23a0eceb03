/*
 * Hosts ProjectFileListFragment as its only fragment and passes on this activity's mBaseParams,
 * whose id names the project whose files are listed.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectFileListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return ProjectFileListFragment.newInstance(mBaseParams, new ProjectFileListFragment());
    }
}
