/*
 * Reads a start time, a date and a type from the launching intent and builds the search fragment
 * from them. Android returns null for any extra that is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import java.util.Date;

public class PersonalOrAssignSearchActivity extends SingleFragmentActivity {
    private Date date;
    private String startTime;
    private String type;

    @Override
    protected Fragment createFragment() {
        this.startTime = getIntent().getStringExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_STARTTIME");
        this.date = (Date) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.PersonalOrAssignSearchFragment.EXTRA_DATE");
        // The type key uses the adapter class's name as its prefix, unlike the other two keys, so
        // callers must use this exact string.
        this.type = getIntent().getStringExtra("com.velvenor.managebuilding.adapter.PersonalScoreListAdapter.EXTRA_TYPE");
        return PersonalOrAssignSearchFragment.createFragment(this.startTime, this.date, this.type);
    }
}
