/*
 * Creates the loan detail edit fragment from an EmployeeLoanContent read as a serializable intent
 * extra under a fixed key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class EmpoyeeLoanDetailEditActivity extends SingleFragmentActivity {


    @Override
    protected Fragment createFragment() {

        return EmpoyeeLoanDetailEditFragment.newInstance((EmployeeLoanContent)
                getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE"));
    }
}
