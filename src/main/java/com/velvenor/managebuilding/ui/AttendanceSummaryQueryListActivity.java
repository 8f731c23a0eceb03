/*
 * Hosts a single AttendanceSummaryQueryListFragment and hands it the CustomerDialog from the
 * intent extra, which is null when the extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerDialog;

public class AttendanceSummaryQueryListActivity extends SingleFragmentActivity {
    /**
     * {@inheritDoc}
     */
    @Override
    protected Fragment createFragment() {
        return AttendanceSummaryQueryListFragment.newInstance((CustomerDialog) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryListFragment.EXTRA_VALUE"));
    }
}
