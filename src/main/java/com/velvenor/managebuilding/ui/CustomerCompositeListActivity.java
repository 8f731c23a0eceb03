/*
 * Hosts a CustomerCompositeListFragment built by its newInstance from this activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerCompositeListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CustomerCompositeListFragment.newInstance(mBaseParams, new
                CustomerCompositeListFragment());
    }
}
