/*
 * Hosts the reminder list by passing the activity's mBaseParams and a new
 * CustomerServiceRemindListFragment to that fragment's newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerServiceRemindListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CustomerServiceRemindListFragment.newInstance(mBaseParams, new CustomerServiceRemindListFragment());
    }

}
