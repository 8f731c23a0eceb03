/*
 * Hosts a single WorkRequestListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkRequestListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new WorkRequestListFragment();
    }
}
