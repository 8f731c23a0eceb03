/*
 * Hosts LocalVideoListFragment, which is created through BaseListFragment.newInstance with this
 * activity's params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class LocalVideoListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new LocalVideoListFragment());
    }
}
