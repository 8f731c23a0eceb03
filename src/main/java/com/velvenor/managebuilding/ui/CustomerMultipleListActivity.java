/*
 * Hosts a CustomerMultipleListFragment, created fresh each time the activity asks for its
 * fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerMultipleListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CustomerMultipleListFragment();
    }
}
