/*
 * Hosts MyProjectListFragment and passes it whatever base params this Activity holds, unchanged,
 * through BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 我的项目列表界面
 */
public class MyProjectListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new MyProjectListFragment());
    }
}
