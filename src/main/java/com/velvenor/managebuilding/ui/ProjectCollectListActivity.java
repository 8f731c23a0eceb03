/*
 * Hosts a ProjectCollectListFragment as this activity's single fragment, created in
 * createFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectCollectListActivity extends SingleFragmentActivity {
    @Override // com.velvenor.managebuilding.ui.SingleFragmentActivity
    protected Fragment createFragment() {
        return new ProjectCollectListFragment();
    }
}
