/*
 * Hosts a single WorkRequestSubListFragment and hands it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkRequestSubListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return WorkRequestSubListFragment.newInstance(mBaseParams, new WorkRequestSubListFragment());
    }
}
