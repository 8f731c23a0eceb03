/*
 * Reads an EmployeeLoanContent from the launching intent's extra and builds a
 * DetailDepartmentCollectFragment from it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class DetailDepartmentCollectActivity extends SingleFragmentActivity {
 private EmployeeLoanContent employeeLoan;

    @Override
    protected Fragment createFragment() {
        // The cast fails if the extra holds another type. If the extra is absent, null is passed
        // to the fragment.
        employeeLoan=(EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.DetailDepartmentCollectFragment.EXTRA_VLAUE");
        return DetailDepartmentCollectFragment.newInstance(employeeLoan);
    }
}
