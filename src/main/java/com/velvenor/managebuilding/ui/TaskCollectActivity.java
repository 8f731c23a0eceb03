/*
 * Activity whose createFragment returns a fresh TaskCollectListFragment each time it is called.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TaskCollectActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new TaskCollectListFragment();
    }

}
