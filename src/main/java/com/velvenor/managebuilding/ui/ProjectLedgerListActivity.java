/*
 * Hosts a single ProjectLedgerListFragment inside the shared single-fragment activity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectLedgerListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ProjectLedgerListFragment();
    }
}
