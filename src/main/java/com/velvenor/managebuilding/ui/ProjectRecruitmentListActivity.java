/*
 * Hosts the recruitment list fragment and passes along the base params this activity received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 项目招募列表
 */
public class ProjectRecruitmentListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectRecruitmentListFragment());
    }
}
