/*
 * Hosts FeeAdvanceQueryFragment and hands this activity's mBaseParams on to it through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class FeeAdvanceQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new FeeAdvanceQueryFragment());
    }
}
