/*
 * Hosts a single CustomerRelationAddStaffFragment, created from the org code and customer code
 * extras of the launching intent; a missing extra is passed on as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerRelationAddStaffActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return CustomerRelationAddStaffFragment.newInstance(
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.CustomerRelationAddStaffFragment.EXTRA_ORDCODE"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.CustomerRelationAddStaffFragment.EXTRA_CUSTOMER_CODE")
        );
    }
}
