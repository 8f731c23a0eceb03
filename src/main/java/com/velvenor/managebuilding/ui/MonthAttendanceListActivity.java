/*
 * Hosts a single MonthAttendanceListFragment, newly created each time createFragment is called.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class MonthAttendanceListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return new MonthAttendanceListFragment();
    }
}
