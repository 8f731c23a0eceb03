/*
 * Hosts the project menu: its single fragment is a ProjectMenuFragment wrapped by
 * BaseFragment.newInstance with this activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 项目菜单
 */
public class ProjectMenuActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new ProjectMenuFragment());
    }
}
