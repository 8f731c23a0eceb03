/*
 * Hosts a LaborerListFragment as its only fragment and passes on the params this activity was
 * started with.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class LaborerListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new LaborerListFragment());
    }
}
