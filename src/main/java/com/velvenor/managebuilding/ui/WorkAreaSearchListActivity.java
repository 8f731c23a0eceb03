package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

/**
 * 地块库 (menu 2013): the plot list, also opened to pick a plot.
 */
public class WorkAreaSearchListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new WorkAreaSearchListFragment());
    }
}
