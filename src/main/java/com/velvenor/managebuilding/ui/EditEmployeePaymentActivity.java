/*
 * Hosts an EditEmployeePaymentFragment built from the EmployeeLoanContent passed in the launching
 * intent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class EditEmployeePaymentActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {
        // getSerializableExtra returns null when the extra is absent, and that null is passed on
        // to newInstance. An extra of another type fails the cast.
        EmployeeLoanContent content = (EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        return EditEmployeePaymentFragment.newInstance(content);
    }
}
