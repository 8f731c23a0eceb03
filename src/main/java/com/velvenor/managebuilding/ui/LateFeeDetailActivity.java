/*
 * Hosts a LateFeeDetailFragment as its only fragment and passes on the params this activity was
 * started with.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class LateFeeDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new LateFeeDetailFragment());
    }
}
