/*
 * Hosts a CustomerVisitHintDetailFragment, passing the activity's mBaseParams to it through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class CustomerVisitHintDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseFragment.newInstance(mBaseParams,new CustomerVisitHintDetailFragment());
    }
}
