/*
 * Hosts a MonitorListFragment as this activity's single fragment, created through
 * BaseFragment.newInstance with the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class MonitorListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new MonitorListFragment());
    }
}
