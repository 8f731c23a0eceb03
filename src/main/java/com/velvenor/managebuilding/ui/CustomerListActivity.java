/*
 * Hosts a CustomerListFragment created from the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CustomerListFragment.newInstance(mBaseParams, new CustomerListFragment());
    }
}
