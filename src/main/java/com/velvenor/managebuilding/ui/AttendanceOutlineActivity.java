/*
 * Hosts AttendanceOutlineListFragment and passes it the intent's login flag, which is false when
 * the extra is absent.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class AttendanceOutlineActivity extends SingleFragmentActivity {

	private AttendanceOutlineListFragment listFragment;

	@Override
	protected Fragment createFragment() {
		listFragment = AttendanceOutlineListFragment
				.newInstance(getIntent().getBooleanExtra(
						"com.velvenor.managebuilding.ui.AttendanceOutlineListFragment.EXTRA_IS_LOGIN", false));
		return listFragment;
	}

	/**
	 * Any title passed in is ignored, and attendance_outline is always used instead.
	 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(getText(R.string.attendance_outline));
	}

}
