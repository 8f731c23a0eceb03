package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectRecruitmentPublishDetailActivity extends SingleFragmentActivity {

    /**
     * Hosts the recruitment publish detail screen and passes this activity's params on.
     */
    @Override protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectRecruitmentPublishDetailFragment());
    }
}
