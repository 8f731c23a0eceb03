/*
 * Reads the act id and subject strings from the launching intent and passes them to
 * RemindersTaskFragment.newInstance; an absent extra arrives as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class RemindersTaskActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        String actId = getIntent().getStringExtra("com.velvenor.managebuilding.ui.RemindersTaskFragment.EXTRA_ACT_ID");
        String subject = getIntent().getStringExtra("com.velvenor.managebuilding.ui.RemindersTaskFragment.EXTRA_SUBJECT");
        return RemindersTaskFragment.newInstance(actId, subject);
    }
}
