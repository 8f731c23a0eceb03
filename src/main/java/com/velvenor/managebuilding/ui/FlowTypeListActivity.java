/*
 * Hosts a single SimpleTreeListFragment, wrapped by BaseListFragment.newInstance together with the
 * activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class FlowTypeListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new SimpleTreeListFragment<>());
    }
}
