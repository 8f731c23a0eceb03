/*
 * Hosts the project information list: its single fragment is a ProjectInfoListFragment wrapped by
 * BaseFragment.newInstance with this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 项目信息
 */

public class ProjectListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectInfoListFragment());
    }
}
