/*
 * Shows two ProjectStageNewListFragment pages built from the same mBaseParams, one given "F" and
 * one given "T", under the doing and done titles. The fixed title is shown whatever setFixedTitle
 * is called with.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class ProjectProgressPagerActivity extends BasePagerActivity {
	@Override
	protected Fragment createFragmentOne() {
		return ProjectStageNewListFragment.newInstance(mBaseParams, "F");
	}
	
	@Override
	protected Fragment createFragmentTwo() {
		return ProjectStageNewListFragment.newInstance(mBaseParams, "T");
	}
	
	@Override
	protected void setFixedTitle(boolean isLeftShow, String fixedTitle) {
		super.setFixedTitle(true, "项目进度");
	}
	
	@Override
	protected int[] createTitle() {
		return new int[]{R.string.doing, R.string.done};
	}
}
