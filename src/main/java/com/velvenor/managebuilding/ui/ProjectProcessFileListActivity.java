/*
 * Hosts the file list screen by handing the activity's base params to a new
 * ProjectProcessFileListFragment for display.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectProcessFileListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectProcessFileListFragment.newInstance(mBaseParams, new ProjectProcessFileListFragment());
    }
}
