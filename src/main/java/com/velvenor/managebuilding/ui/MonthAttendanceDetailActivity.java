/*
 * Hosts a single MonthAttendanceDetailFragment. It passes on the MonthAttendanceContent that the
 * launching intent carries as a serializable extra under the fragment's EXTRA_VALUE key, and it
 * reads that extra again each time createFragment runs.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.MonthAttendanceOriginal.MonthAttendanceContent;

public class MonthAttendanceDetailActivity extends SingleFragmentActivity
{
    private MonthAttendanceContent content;

    @Override
    protected Fragment createFragment()
    {
        this.content = ((MonthAttendanceContent)getIntent().getSerializableExtra(
                                              "com.velvenor.managebuilding.ui.MonthAttendanceDetailFragment.EXTRA_VALUE"));
        return MonthAttendanceDetailFragment.newInstance(this.content);
    }
}
