/*
 * Hosts one of two customer choosers, picked by the EXTRA_FROM value in the starting intent. A
 * value of 1 opens the name-card chooser with the passed customer name filled in. Any other value,
 * or a missing extra (read as 0), opens CustomerListChooseFragment.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerListChooseNameCardParams;

public class CustomerListChooseActivity extends SingleFragmentActivity {
    /**
     * Prefixed with the simple class name, so this key differs from other activities' EXTRA_FROM
     * keys.
     */
    public static final String EXTRA_FROM = CustomerListChooseActivity.class.getSimpleName() +
            "EXTRA_FROM";

    @Override
    protected Fragment createFragment() {
        Fragment fragment = null;
        // Only the value 1 selects the name-card chooser.
        if (getIntent().getIntExtra(EXTRA_FROM, 0) == 1) {
            CustomerListChooseNameCardParams params = new CustomerListChooseNameCardParams();
            params.setCustomerName(getIntent().getStringExtra("customerName"));
            fragment = CustomerListChooseNameCardFragment.newInstance(params, new
                    CustomerListChooseNameCardFragment());
        } else {
            fragment = new CustomerListChooseFragment();
        }
        return fragment;
    }

    /**
     * Callers that start the plain chooser still pass a name, which the plain fragment ignores.
     */
    public static Intent newIntent(Context context, int from, String customerName) {
        Intent intent = new Intent(context, CustomerListChooseActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra("customerName", customerName);
        return intent;
    }
}
