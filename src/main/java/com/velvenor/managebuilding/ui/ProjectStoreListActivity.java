/*
 * Hosts a ProjectStoreListFragment built with this activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectStoreListActivity extends SingleFragmentActivity
{
	@Override
	protected Fragment createFragment()
	{
		return ProjectStoreListFragment.newInstance(mBaseParams, new ProjectStoreListFragment());
	}
}
