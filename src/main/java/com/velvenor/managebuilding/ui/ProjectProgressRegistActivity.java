/*
 * Hosts one ProjectProgressRegistFragment set up from the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectProgressRegistActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return ProjectProgressRegistFragment.newInstance(mBaseParams, new ProjectProgressRegistFragment());
	}
}
