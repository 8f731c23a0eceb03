/*
 * Hosts a ProjectLedgerPropertyDetailFragment built from this activity's BaseParams via
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectLedgerPropertyDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(this.mBaseParams, new ProjectLedgerPropertyDetailFragment());
    }
}
