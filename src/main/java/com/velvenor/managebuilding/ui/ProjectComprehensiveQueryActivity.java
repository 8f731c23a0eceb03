/*
 * Hosts one ProjectComprehensiveQueryFragment and hands it this activity's base params through
 * newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectComprehensiveQueryActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		ProjectComprehensiveQueryFragment fragment = new ProjectComprehensiveQueryFragment();
		return ProjectComprehensiveQueryFragment.newInstance(mBaseParams, fragment);
	}
}
