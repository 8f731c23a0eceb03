/*
 * Hosts PotentialProjectSubListFragment and passes on the params holding the project that was
 * tapped.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class PotentialProjectSubListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(this.mBaseParams, new PotentialProjectSubListFragment());
    }
}
