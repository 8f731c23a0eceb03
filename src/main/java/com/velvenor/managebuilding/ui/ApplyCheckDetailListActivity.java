/*
 * Single-fragment screen that passes its mBaseParams to a new ApplyCheckDetailListFragment through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ApplyCheckDetailListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams,new ApplyCheckDetailListFragment());
    }
}
