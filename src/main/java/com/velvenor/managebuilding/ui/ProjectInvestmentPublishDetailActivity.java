/*
 * Single-fragment host that passes its mBaseParams into a new
 * ProjectInvestmentPublishDetailFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectInvestmentPublishDetailActivity extends SingleFragmentActivity {

    @Override protected Fragment createFragment() {
        return ProjectInvestmentPublishDetailFragment.newInstance(mBaseParams,new ProjectInvestmentPublishDetailFragment());
    }
}
