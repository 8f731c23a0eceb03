/*
 * Hosts a new reminder-list fragment in a single-fragment activity, passing it no extras.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PlanMyRemindListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment()
    {
        return new PlanMyRemindListFragment();
    }
}
