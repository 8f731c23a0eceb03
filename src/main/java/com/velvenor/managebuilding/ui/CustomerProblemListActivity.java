/*
 * Single-fragment host whose only page is a new CustomerProblemListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerProblemListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CustomerProblemListFragment();
    }
}
