/*
 * Hosts a ProjectComprehensiveListFragment and hands it the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectComprehensiveListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ProjectComprehensiveListFragment.newInstance(mBaseParams,new
                ProjectComprehensiveListFragment());
    }
}
