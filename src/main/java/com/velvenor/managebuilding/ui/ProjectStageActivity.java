/*
 * Hosts a ProjectStageListFragment as its single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectStageActivity extends SingleFragmentActivity
{
	@Override
	protected Fragment createFragment()
	{
		return new ProjectStageListFragment();
	}
}
