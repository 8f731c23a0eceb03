/*
 * Hosts a single OrderContractDetailFragment, passing the activity's mBaseParams along to it
 * through BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class OrderContractDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams, new OrderContractDetailFragment());
    }
}
