/*
 * Reads the plan passed in the intent under the same key that PlanApproveListFragment uses, and
 * hands it to a PlanApproveDetailFragment as its only content.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.RPlanManager;

public class PlanApproveDetailActivity extends SingleFragmentActivity {
    private RPlanManager planManager;

    @Override
    protected Fragment createFragment() {
        this.planManager = (RPlanManager) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.PlanApproveDetailFragment.EXTRA_CONTENT");
        return PlanApproveDetailFragment.newInstance(this.planManager);
    }
}
