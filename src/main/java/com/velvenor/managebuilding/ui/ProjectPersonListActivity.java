/*
 * Hosts one ProjectPersonListFragment, created through newInstance with this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectPersonListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {

        return ProjectPersonListFragment.newInstance(mBaseParams, new ProjectPersonListFragment());
    }
}
