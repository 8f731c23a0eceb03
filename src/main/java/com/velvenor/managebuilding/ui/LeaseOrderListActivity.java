/*
 * Hosts a LeaseOrderListFragment as the one fragment of a SingleFragmentActivity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class LeaseOrderListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new LeaseOrderListFragment();
    }
}
