/*
 * Hosts one customer-detail fragment: newIntent stores a customer record, a type code and an
 * edit-forbidden flag as intent extras, and createFragment reads them back under the same keys to
 * build the fragment.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerMainOriginal;

public class CustomerDetailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // Absent extras default to type 0 and editing allowed; an absent record arrives as null.
        int type = getIntent().getIntExtra("com.velvenor.managebuilding.EXTRA_TYPE", 0);
        boolean forbiddenEdit = getIntent().getBooleanExtra
                ("com.velvenor.managebuilding.EXTRA_FORBIDDEN_EDIT", false);
        return CustomerDetailFragment.newInstance
                ((CustomerMainOriginal.rCustomerMain)
                        getIntent().getSerializableExtra
                                ("com.velvenor.managebuilding.EXTRA_CUSTOMER_detail"), type, forbiddenEdit);
    }

    public static Intent newIntent(Context context, CustomerMainOriginal
            .rCustomerMain detail, int type, boolean forbiddenEdit) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        // These keys must match those read in createFragment.
        intent.putExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_detail", detail);
        intent.putExtra("com.velvenor.managebuilding.EXTRA_TYPE", type);
        intent.putExtra("com.velvenor.managebuilding.EXTRA_FORBIDDEN_EDIT", forbiddenEdit);
        return intent;
    }


}
