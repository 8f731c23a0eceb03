/*
 * Shows a ProjectInvestmentDetailFragment created with this activity's params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectInvestmentDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectInvestmentDetailFragment.newInstance(mBaseParams,
                new ProjectInvestmentDetailFragment());
    }
}
