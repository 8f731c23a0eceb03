/*
 * Hosts a ScoreMonthListFragment and passes on the pay id string from the launching intent's
 * extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ScoreMonthListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return ScoreMonthListFragment.create(getIntent().getStringExtra(ScoreMonthListFragment.EXTRA_PAY_ID));
    }
}
