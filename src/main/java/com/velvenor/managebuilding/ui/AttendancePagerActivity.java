/*
 * Two-page attendance screen: the first page records attendance and the second lists the current
 * user's records. When signing finishes it switches to the list and resets its filters.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.AttendanceParams;
import com.velvenor.managebuilding.entity.CurrentUser;

public class AttendancePagerActivity extends BasePagerActivity implements AttendanceListFragment.Callbacks, NewAttendanceDetailFragment.Callbacks {

	private int[] titles = new int[]{R.string.attendanceDetail, R.string.myAttendanceRecord};
	private AttendanceListFragment listFragment;
	private NewAttendanceDetailFragment detailFragment;

	public AttendancePagerActivity() {
	}

	@Override
	protected Fragment createFragmentOne() {
		detailFragment = new NewAttendanceDetailFragment();
		return detailFragment;
	}

	@Override
	protected Fragment createFragmentTwo() {
		AttendanceParams params = new AttendanceParams();
		String name = CurrentUser.newInstance(this).getJobNumber();
		params.setNames(name);
		params.setTypeFrom(1);
		// The list is limited to the current user's job number.
		listFragment = (AttendanceListFragment) AttendanceListFragment.newInstance(params, new AttendanceListFragment());
		return listFragment;
	}

	@Override
	protected int[] createTitle() {
		return titles;
	}

	@Override
	public void onSignFinished() {
		// Page index 1 is the list; listFragment must already exist, which requires
		// createFragmentTwo to have run.
		setNavigateTo(1);
		listFragment.resetFilters();
	}
}
