/*
 * Activity that hosts a single ProjectRecruitmentDetailFragment and hands it this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectRecruitmentDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ProjectRecruitmentDetailFragment.
                newInstance(mBaseParams, new ProjectRecruitmentDetailFragment());
    }
}
