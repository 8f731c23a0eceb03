/*
 * Activity whose createFragment hands its mBaseParams to TaskCollectQueryFragment.newInstance
 * along with a fresh fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TaskCollectQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return TaskCollectQueryFragment.newInstance(mBaseParams, new TaskCollectQueryFragment());
    }
}
