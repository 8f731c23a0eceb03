/*
 * Hosts two tabs built from the same mBaseParams, with the check list first and the publish list
 * second, each titled by a string id. setFixedTitle ignores its arguments and always fixes the
 * title to the second tab's string.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BasePagerActivity;

public class InfoPublishPagerActivity extends BasePagerActivity
{
	@Override
	protected Fragment createFragmentOne()
	{
		return InfoCheckListFragment.newInstance(mBaseParams, new InfoCheckListFragment());
	}

	@Override
	protected Fragment createFragmentTwo()
	{
		return InfoPublishListFragment.newInstance(mBaseParams, new InfoPublishListFragment());
	}

	@Override
	protected int[] createTitle()
	{
		return new int[]{2131297364, 2131297366};
	}

	@Override
	protected void setFixedTitle(boolean isFixed, String title)
	{
		super.setFixedTitle(true, getString(2131297366));
	}
}
