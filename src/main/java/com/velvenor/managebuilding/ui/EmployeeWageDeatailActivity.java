/*
 * Hosts the month wage detail fragment, handing it the BaseParams this activity received.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 月工资详细信息
 */
public class EmployeeWageDeatailActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return EmployeeWageDeataiFragment.newInstance(mBaseParams, new EmployeeWageDeataiFragment());
    }
}
