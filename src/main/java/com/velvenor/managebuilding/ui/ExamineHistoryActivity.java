/*
 * Hosts one ExamineHistoryFragment and passes the activity's mBaseParams, which createParams fills
 * with the task id.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ExamineHistoryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ExamineHistoryFragment.newInstance(mBaseParams, new ExamineHistoryFragment());
    }
}
