/*
 * Shows one plan, taken from the intent extra, on two pages: its progress list first, then its
 * details, with the two titles in the same order. The title bar shows the plan title when it is
 * non-empty and a non-fixed title otherwise.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.PlanManage;

public class PlanManagePagerActivity extends BasePagerActivity {
	private PlanManage plan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The plan is read before super.onCreate, so it is already set if the base class's
		// creation calls the create methods.
		plan = (PlanManage) getIntent().getSerializableExtra(PlanManageDetailFragment.EXTRA_PLAN);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected Fragment createFragmentOne() {
		return PlanManageProgressListFragment.newInstance57(plan);
	}

	@Override
	protected Fragment createFragmentTwo() {
		return PlanManageDetailFragment.newInstance(plan);
	}

	@Override
	protected int[] createTitle() {
		return new int[]{R.string.plan_progress, R.string.plan_detail};
	}

	@Override
	protected void setFixedTitle(boolean isFixedTitle, String fixedTitle) {
		// The passed arguments are ignored; only the plan title decides the title.
		if (plan.getPlantitle() != null && !TextUtils.isEmpty(plan.getPlantitle())) {
			super.setFixedTitle(true, plan.getPlantitle());
		} else {
			super.setFixedTitle(false, "");
		}
	}

}
