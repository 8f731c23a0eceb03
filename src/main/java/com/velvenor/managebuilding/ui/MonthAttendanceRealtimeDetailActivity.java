/*
 * Builds the realtime attendance detail screen: it takes the MonthAttendanceContent from the
 * launching Intent under the fragment's key and passes it to
 * MonthAttendanceRealtimeDetailFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.MonthAttendanceOriginal;

public class MonthAttendanceRealtimeDetailActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		MonthAttendanceOriginal.MonthAttendanceContent monthAttendanceContent = (MonthAttendanceOriginal.MonthAttendanceContent) getIntent()
				.getSerializableExtra("com.velvenor.managebuilding.ui.MonthAttendanceRealtimeDetailFragment.EXTRA_VALUE");
		return MonthAttendanceRealtimeDetailFragment.newInstance(monthAttendanceContent);
	}
}
