/*
 * Hosts one ProjectContractFragment built from this activity's base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ProjectContractActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return ProjectContractFragment.newInstance(mBaseParams, new ProjectContractFragment());
	}
}
