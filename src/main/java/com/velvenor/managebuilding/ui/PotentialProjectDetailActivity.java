/*
 * Hosts one PotentialProjectFragment, given the activity's mBaseParams through the shared
 * BaseFragment.newInstance factory.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class PotentialProjectDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams,new PotentialProjectFragment());
    }
}
