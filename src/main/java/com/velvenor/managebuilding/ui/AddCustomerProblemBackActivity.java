/*
 * Hosts one CustomerProblemBackDetailFragment built from the CustomerProblemBack passed in the
 * launching intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerProblemBack;

public class AddCustomerProblemBackActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        // The extra is read by its fixed key. When it is absent the value is null, and the
        // fragment is built with null.
        CustomerProblemBack customerProblemBack = (CustomerProblemBack) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.CustomerProblemBackDetailFragment.EXTRA_CONTENT");
        return CustomerProblemBackDetailFragment.newInstance32(customerProblemBack);
    }
}
