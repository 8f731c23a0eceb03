/*
 * Chooses the payment fragment from the intent's EXTRA_TYPE. A value of 0, which is also the
 * default when the extra is absent, shows the EmployeeLoanContent carried in the intent, and 1
 * opens the add form with the EXTRA_CODE string. Any other value returns whatever fragment already
 * holds, which is null on the first call.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class EmployeePaymentActivity extends SingleFragmentActivity{

    private Fragment fragment;

    @Override
    protected Fragment createFragment() {
        switch (getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0)) {
            case 0:
                fragment= ShowEmployeePaymentFragment.newInstance((EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent"));
                break;
            case 1:
                fragment=AddEmployeePaymentFragment.newInstance(getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_CODE"));
                break;
            default:
                break;
        }
        return fragment;
    }
}
