/*
 * Hosts a single SaleOrderQueryFragment, passing this activity's mBaseParams to it through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class SaleOrderQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(this.mBaseParams, new SaleOrderQueryFragment());
    }
}
