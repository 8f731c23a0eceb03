/*
 * Hosts a MeterialTreeListFragment wrapped by BaseListFragment.newInstance with this activity's
 * mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class MeterialTreeListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new MeterialTreeListFragment());
    }

}
