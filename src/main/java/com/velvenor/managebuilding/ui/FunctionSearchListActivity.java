/*
 * Hosts a FunctionSearchListFragment and hands it this activity's base parameters through
 * BaseListFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class FunctionSearchListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new FunctionSearchListFragment());
    }
}
