/*
 * Hosts StopTaskFragment and passes on the EmployeeLoanContent from the launching intent under the
 * same EXTRA_RUNID key the fragment reads.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class StopTaskActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return StopTaskFragment.newInstance((EmployeeLoanContent) getIntent()
                .getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_RUNID"));
    }

}
