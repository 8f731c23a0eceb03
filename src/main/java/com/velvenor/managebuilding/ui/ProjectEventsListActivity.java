/*
 * Hosts one ProjectEventsListFragment built from this activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectEventsListActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return ProjectEventsListFragment.newInstance(mBaseParams,new ProjectEventsListFragment());
	}

}
