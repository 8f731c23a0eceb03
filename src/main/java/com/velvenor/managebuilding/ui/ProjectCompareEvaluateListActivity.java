/*
 * Hosts a single ProjectCompareEvaluateListFragment and passes it this activity's mBaseParams
 * through newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectCompareEvaluateListActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return ProjectCompareEvaluateListFragment.newInstance(mBaseParams, new ProjectCompareEvaluateListFragment());
    }
}
