/*
 * Hosts a HomeProjectListFragment created through BaseFragment.newInstance with the activity's
 * mBaseParams. Those params carry the data status that the list filters by.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

/**
 * 项目列表
 */
public class HomeProjectListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new HomeProjectListFragment());
    }
}
