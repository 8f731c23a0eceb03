/*
 * Hosts the employee feedback list by handing the activity's mBaseParams to a new
 * EmployeeFeedbackListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class EmployeeFeedbackAcyivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return EmployeeFeedbackListFragment.newInstance(mBaseParams, new EmployeeFeedbackListFragment());
    }
}
