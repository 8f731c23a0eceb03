/*
 * Hosts one ProjectContractCountListFragment and passes it this activity's base params through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectContractCountActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		ProjectContractCountListFragment fragment = new ProjectContractCountListFragment();
		return ProjectContractCountListFragment.newInstance(mBaseParams, fragment);
	}
}
