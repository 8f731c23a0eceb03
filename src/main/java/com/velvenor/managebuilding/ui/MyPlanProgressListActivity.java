/*
 * Hosts MyPlanProgressListFragment and passes it the Intent's EXTRA_FROM_KEY string as fromType,
 * which is null when the extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 个人计划进展列表
 */
public class MyPlanProgressListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return MyPlanProgressListFragment.newInstance(getIntent().getStringExtra(MyPlanProgressListFragment.EXTRA_FROM_KEY));
    }
}
