/*
 * Hosts CustomerListSearchFragment, passing it this activity's base params so that the fragment
 * reads them as its query criteria.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class CustomerListSearchActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new CustomerListSearchFragment());
    }
}
