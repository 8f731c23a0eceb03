/*
 * Pairs a sign-in page with a list of the current user's sign records. When the detail fragment
 * reports a finished sign-in, onSignComplete switches to the record page and reloads it. The call
 * needs listFragment, which is set only when createFragmentTwo has run.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProjectSignParams;

public class ProjectSignPagerActivity extends BasePagerActivity implements ProjectSignDetailFragment.Callbacks
{
	private ProjectSignDetailFragment detailFragment;
	private ProjectSignListFragment listFragment;
	/**
	 * The order matches the pages: the sign-in page first, then the record list.
	 */
	private int[] titleIds = {R.string.project_sign_title, R.string.sign_record_title};

	@Override
	public void onSignComplete()
	{
		setNavigateTo(1);
		listFragment.refresh();
	}

	@Override
	protected Fragment createFragmentOne()
	{
		detailFragment = new ProjectSignDetailFragment();
		return detailFragment;
	}

	@Override
	protected Fragment createFragmentTwo()
	{
		ProjectSignParams params = new ProjectSignParams();
		params.setJobNos(CurrentUser.newInstance(this).getJobNumber());
		// typeFrom 1 gives adapter mode 1 and no checkType filter, so every record for the user's
		// job number is listed.
		params.setTypeFrom(1);
		listFragment = (ProjectSignListFragment)ProjectSignListFragment.newInstance(params, new ProjectSignListFragment());
		return listFragment;
	}

	@Override
	protected int[] createTitle()
	{
		return titleIds;
	}
}
