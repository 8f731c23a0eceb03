/*
 * Hosts the bill list screen by handing the activity's base params to a new
 * ProjectProcessBillListFragment for display.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectProcessBillListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectProcessBillListFragment.newInstance(mBaseParams, new ProjectProcessBillListFragment());
    }
}
