/*
 * Hosts a WorkDistributeListFragment built from the RPlanManager in the launching intent under
 * extraContentKey; a missing extra passes null into createWithPlanManager.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RPlanManager;

public class WorkDistributeListActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        RPlanManager  planContent = (RPlanManager) getIntent().
                getSerializableExtra(WorkDistributeListFragment.extraContentKey);
        return WorkDistributeListFragment.createWithPlanManager(planContent);
    }
}
