/*
 * Hosts a CheckDetailFragment in "out" mode, passing the EXTRA_IFALLOW intent extra and empty
 * strings for every other argument.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class OutRequisitionActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return CheckDetailFragment.newInstance("", "out", "", "", "", getIntent().getStringExtra(
				"com.velvenor.managebuilding.ui.EXTRA_IFALLOW"));
	}

}
