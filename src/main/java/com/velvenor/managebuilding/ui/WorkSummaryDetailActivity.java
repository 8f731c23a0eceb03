/*
 * Hosts a single WorkSummaryDetailFragment and hands it this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkSummaryDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return WorkSummaryDetailFragment.newInstance(mBaseParams, new WorkSummaryDetailFragment());
    }
}
