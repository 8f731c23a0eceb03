/*
 * Activity whose createFragment returns a fresh TaskCollectDeptListFragment each time it is
 * called.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TaskCollectDeptListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new TaskCollectDeptListFragment();
    }
}
