package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * Hosts the task-flow update form and passes the activity's mBaseParams to it through newInstance.
 */
public class OperationSubLogUpdateActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return OperationSubLogUpdateFragment.newInstance(mBaseParams, new OperationSubLogUpdateFragment());
    }
}
