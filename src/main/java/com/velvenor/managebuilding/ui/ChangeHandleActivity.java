/*
 * Hosts ChangeHandleFragment and passes it the task id from the intent that started this activity.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ChangeHandleActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return ChangeHandleFragment.newInstance(getIntent()
                .getStringExtra("com.velvenor.managebuilding.ui.ChangeHandleFragment.EXTRA_TASK_ID"));
    }

}
