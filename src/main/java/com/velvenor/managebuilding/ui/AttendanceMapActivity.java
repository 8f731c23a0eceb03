/*
 * Hosts a new AttendanceMapFragment with no arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AttendanceMapActivity extends SingleFragmentActivity{

	@Override
	protected Fragment createFragment() {
		return new AttendanceMapFragment();
	}
	
}
