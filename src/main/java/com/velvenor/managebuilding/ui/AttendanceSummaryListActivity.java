/*
 * Hosts the attendance summary tab fragment, passing mBaseParams and a new fragment instance to
 * AttendanceSummaryTabFragmemt.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AttendanceSummaryListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AttendanceSummaryTabFragmemt.newInstance(mBaseParams,
                new AttendanceSummaryTabFragmemt());
    }
}
