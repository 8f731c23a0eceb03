/*
 * Hosts TrainingEnrolmentListFragment, handing it the activity's base parameters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TrainingEnrolmentListActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return TrainingEnrolmentListFragment.newInstance(mBaseParams, new TrainingEnrolmentListFragment());
    }
}
