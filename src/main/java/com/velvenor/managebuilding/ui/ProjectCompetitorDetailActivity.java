/*
 * Hosts a ProjectCompetitorDetailFragment and hands it the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectCompetitorDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ProjectCompetitorDetailFragment.newInstance(mBaseParams, new ProjectCompetitorDetailFragment());
    }
}
