/*
 * Hosts DelegateTaskChangeFragment, handing it the task id read from the intent under the
 * fragment's taskIdKey.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class DelegateTaskChangeActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        String taskId = getIntent().getStringExtra(DelegateTaskChangeFragment.taskIdKey);
        return DelegateTaskChangeFragment.newInstance(taskId);
    }
}
