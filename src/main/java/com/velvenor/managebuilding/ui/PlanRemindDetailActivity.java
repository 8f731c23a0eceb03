/*
 * Hosts one PlanRemindDetailFragment built from the PlanRemind passed in the launching intent
 * under the fragment's content key.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.PlanRemind;

public class PlanRemindDetailActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        PlanRemind plan = (PlanRemind) getIntent().getSerializableExtra(PlanRemindDetailFragment.EXTRA_CONTENT_KEY);
        return PlanRemindDetailFragment.newInstance(plan);
    }
}
