/*
 * Hosts the company contact list as this activity's single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PhoneNumberActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CompanyContactListFragment();
    }

}
