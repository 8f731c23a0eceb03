/*
 * Hosts a single progress-detail fragment built from two serializable intent extras, a plan and
 * one of its progress entries, read under the keys that fragment defines.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.PlanManage;
import com.velvenor.managebuilding.entity.PlanManageProgress;

public class PlanManageProgressDetailActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return PlanManageProgressDetailFragment.newInstance56((PlanManage) getIntent()
				.getSerializableExtra(PlanManageProgressDetailFragment.extraValueKey),(PlanManageProgress)getIntent()
				.getSerializableExtra(PlanManageProgressDetailFragment.extraProgressValueKey));
	}


}
