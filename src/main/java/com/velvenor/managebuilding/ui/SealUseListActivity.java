/*
 * Hosts one fragment: a BaseListFragment built from this activity's mBaseParams around a new
 * SealUseListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class SealUseListActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new SealUseListFragment());
    }

}
