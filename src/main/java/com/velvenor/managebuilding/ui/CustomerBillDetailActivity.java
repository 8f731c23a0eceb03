/*
 * Hosts a CustomerBillDetailFragment and passes it this activity's base params, which carry the
 * contract item.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class CustomerBillDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new CustomerBillDetailFragment());
    }
}
