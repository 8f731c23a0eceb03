/*
 * Reads the query content from the intent extra and hands it to AttendanceQueryFragment as the
 * single hosted fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.AttendanceQueryContent;

public class AttendanceQueryActivity extends SingleFragmentActivity {

	private AttendanceQueryContent queryContent;

	@Override
	protected Fragment createFragment() {
		queryContent = (AttendanceQueryContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.AttendanceMapFragment.extra_query");
		return AttendanceQueryFragment.newInstance13(queryContent);
	}
}
