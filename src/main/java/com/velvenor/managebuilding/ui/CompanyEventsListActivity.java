/*
 * Hosts a single CompanyEventsListFragment and hands it the activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CompanyEventsListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return CompanyEventsListFragment.newInstance(mBaseParams, new CompanyEventsListFragment());
    }
}
