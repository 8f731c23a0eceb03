/*
 * Hosts the recruitment variant of the project picker: its single fragment is a
 * ProjectManageSelectListForRecruiFragment wrapped by BaseFragment.newInstance with this
 * activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 项目选择
 */

public class ProjectManageSelectListForRecruiActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectManageSelectListForRecruiFragment());
    }
}
