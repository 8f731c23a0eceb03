/*
 * Shows target cost details as two pages of fee budget lists for the same project summary item,
 * taken from the base params. The first page asks for the direct category and the second for the
 * indirect one, matching the order of the two tab titles.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectFeeBudgetParams;

public class ProjectTargetCostPagerActivity extends BasePagerActivity
{
	@Override
	protected Fragment createFragmentTwo()
	{
		ProjectCollectOriginal.ProjectCollectContent item = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
		return BaseListFragment.newInstance(new ProjectFeeBudgetParams(item, "indirect"), new ProjectFeeBudgetListFragment());
	}

	@Override
	protected Fragment createFragmentOne()
	{
		ProjectCollectOriginal.ProjectCollectContent item = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
		return BaseListFragment.newInstance(new ProjectFeeBudgetParams(item, "direct"), new ProjectFeeBudgetListFragment());
	}

	@Override
	protected int[] createTitle()
	{
		return new int[] { R.string.title_direct_cost, R.string.title_indirect_cost };
	}

	@Override
	protected void setFixedTitle(boolean isNeedSetTitle, String title)
	{
		// Ignores its arguments and always sets the fixed target cost detail title.
		super.setFixedTitle(true, getString(R.string.title_target_cost_detail));
	}
}
