/*
 * Hosts the full-size photo fragment and passes it the file path from the launching intent's
 * FILE_DIR extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 签到界面查看大图Activity
 */
public class AttendanceDetailBigPhotoActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return AttendanceDetailBigPhotoFragment.newInstance(getIntent().getStringExtra("com.velvenor.managebuilding.ui.FILE_DIR"));
	}

}
