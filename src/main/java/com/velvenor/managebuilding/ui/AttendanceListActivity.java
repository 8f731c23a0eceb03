/*
 * Hosts AttendanceListFragment with the base params and implements Callbacks, which the fragment's
 * onAttach cast requires.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AttendanceListActivity extends SingleFragmentActivity implements AttendanceListFragment.Callbacks{
	@Override
	protected Fragment createFragment() {
		return AttendanceListFragment.newInstance(mBaseParams, new AttendanceListFragment());
	}

}
