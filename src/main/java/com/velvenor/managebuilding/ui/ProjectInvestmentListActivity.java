/*
 * Single-fragment host that builds a ProjectInvestmentListFragment from its own mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectInvestmentListActivity extends SingleFragmentActivity {

    @Override protected Fragment createFragment() {
        return ProjectInvestmentListFragment.newInstance(mBaseParams,new ProjectInvestmentListFragment());
    }
}
