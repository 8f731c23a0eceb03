/*
 * Hosts one CustomerProblemBackListFragment listing customer problem reports.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerProblemBackActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new CustomerProblemBackListFragment();
    }
}
