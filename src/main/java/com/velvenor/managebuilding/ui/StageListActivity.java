/*
 * Hosts a StageListFragment, passing it this activity's base params, whose item the fragment reads
 * as the project.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 工程进度列表Activity
 */

public class StageListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return StageListFragment.newInstance(mBaseParams, new StageListFragment());
    }
}
