/*
 * Hosts a CustomerInfoFragment for one customer. newIntent puts the customer and a read-only flag
 * into the intent and also writes the customer's id and name to shared preferences under
 * CUSTOMER_ID and CUSTOMER_NAME. createFragment reads the two extras back and passes them to
 * CustomerInfoFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

public class CustomerInfoActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // A missing read-only extra defaults to false, so the screen is editable unless the intent
        // says otherwise.
        return CustomerInfoFragment.newInstance((CustomerMainOriginal.rCustomerMain) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"), getIntent().getBooleanExtra
                ("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", false));
    }

    public static Intent newIntent(BaseVolleyActivity activity, CustomerMainOriginal.rCustomerMain
            customer, boolean readOnly) {
        // For a null customer it returns null and writes nothing to shared preferences, so callers
        // must check the result before starting it.
        if (customer == null) {
            return null;
        }
        Intent intent = new Intent(activity, CustomerInfoActivity.class);
        // These writes happen as soon as the intent is built, whether or not the activity is ever
        // started.
        SharedPreferencesUtil.writeString(activity, "CUSTOMER_ID", customer.getId());
        SharedPreferencesUtil.writeString(activity, "CUSTOMER_NAME", customer
                .getCustomerName());
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", customer);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_READ_ONLY", readOnly);
        return intent;
    }
}
