/*
 * Starts the query screen, forwarding the list's current start date, end date and status from the
 * intent into the fragment's arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkRequestQueryActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return WorkRequestQueryFragment.newInstance(
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_STRAT_DATE"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.REQUEST_END_DATE"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_DATASATUS"));
    }
}
