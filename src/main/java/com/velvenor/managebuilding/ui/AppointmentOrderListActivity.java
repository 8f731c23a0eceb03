/*
 * Hosts the appointment order list as its only fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AppointmentOrderListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new AppointmentOrderListFragment();
    }
}
