/*
 * Hosts the feedback query form, passing the activity's mBaseParams to a new
 * EmployeeFeedQueryFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class EmployeeFeedQueryActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return EmployeeFeedQueryFragment.newInstance(mBaseParams, new EmployeeFeedQueryFragment());
    }

}
