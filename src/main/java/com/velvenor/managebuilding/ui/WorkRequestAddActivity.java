/*
 * Single-fragment screen hosting the form for creating a new work request.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class WorkRequestAddActivity extends SingleFragmentActivity{
	@Override
	protected Fragment createFragment() {
		return new WorkRequestAddFragment();
	}
}
