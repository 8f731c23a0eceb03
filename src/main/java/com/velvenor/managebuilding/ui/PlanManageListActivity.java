/*
 * Supplies a new PlanManageNewListFragment each time the parent class calls createFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class PlanManageListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        PlanManageNewListFragment fragment = new PlanManageNewListFragment();
        return fragment;
    }
}
