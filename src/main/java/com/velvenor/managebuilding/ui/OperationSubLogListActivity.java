/*
 * Opens the task-flow log list fragment. It passes the EXTRA_ITEM string and the STATUS_EXTRA_KEY
 * string from the intent, with the task_flow string as the title. Either extra is null if the
 * intent lacks it.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class OperationSubLogListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return LocaleWorkQueryCountDiaryListFragment.newInstanceWithStatusAndTitle(getIntent()
                        .getStringExtra("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM"),
                getIntent().getStringExtra(LocaleWorkQueryCountDiaryListFragment.STATUS_EXTRA_KEY),this.getString(R.string.task_flow));
    }
}
