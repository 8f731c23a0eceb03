/*
 * Hosts the month wage list fragment, handing it the BaseParams this activity received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 月工资列表
 */
public class EmployeeWageListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return EmployeeWageListFragment.newInstance(mBaseParams, new EmployeeWageListFragment());
    }
}
