/*
 * Hosts one fragment chosen by the intent's type extra: type 0, or a missing extra, shows the
 * detail fragment for the EmployeeLoanContent passed in the intent, and type 1 shows the add
 * fragment built from the code extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;

/**
 * 员工借款Activity
 */
public class AddEmpoyeeLoanActivity extends SingleFragmentActivity {
    private Fragment fragment;

    @Override
    protected Fragment createFragment() {
        // Any other type leaves fragment null, and that null is returned.
        switch (getIntent().getIntExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE", 0)) {
            case 0:
                fragment = EmpoyeeLoanDetailFragment.newInstance((EmployeeLoanContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_EMPLOYEELOANContent"));
                break;
            case 1:
                fragment = AddEmpoyeeLoanDetailFragment.newInstance(getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_CODE"));
                break;
            default:
                break;
        }
        return fragment;
    }
}
