/*
 * Hosts the customer need screen, building CustomerNeedFragment from three intent extras: a need,
 * an integer type and a customer row.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.CustomerNeed;

public class CustomerNeedActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        // The type defaults to 0 when the extra is missing, and absent serializable extras arrive
        // as null.
        int type = getIntent().getIntExtra("com.velvenor.managebuilding.EXTRA_TYPE", 0);
        return CustomerNeedFragment.create((CustomerNeed) getIntent().
                        getSerializableExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED"), type,
                (CustomerMainOriginal.rCustomerMain) getIntent()
                        .getSerializableExtra("com.velvenor.managebuilding.CUSTOMERMAIN"));
    }
}
