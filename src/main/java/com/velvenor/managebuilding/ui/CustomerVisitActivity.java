/*
 * Hosts the contact-record form: reads the customer passed in the intent extra and hands it to
 * CustomerVisitFragment.newInstance, which stores it under the same key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerMainOriginal;

public class CustomerVisitActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CustomerMainOriginal.rCustomerMain customer=(CustomerMainOriginal.rCustomerMain)getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE");
        return CustomerVisitFragment.newInstance(customer);
    }
}
