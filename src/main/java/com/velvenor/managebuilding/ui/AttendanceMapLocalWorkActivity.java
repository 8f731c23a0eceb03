/*
 * Hosts AttendanceMapLocalWorkFragment and hands it the BaseParams from the launch intent, stored
 * under the fragment's EXTRA_PARAMS key.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.BaseParams;

/**考勤数据在地图中显示
 */
public class AttendanceMapLocalWorkActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		BaseParams params = (BaseParams) getIntent().getSerializableExtra(
			AttendanceMapLocalWorkFragment.EXTRA_PARAMS);
		return AttendanceMapLocalWorkFragment.newInstance(params);
	}
	/**
	 * Does nothing when either argument is null. The activity only builds the intent, and the
	 * fragment starts it so the result comes back to that fragment.
	 */
	public static void start(Fragment fragment, Activity activity, int requestCode, BaseParams params) {
		if (fragment==null||activity==null)return;
		Intent intent = new Intent(activity, AttendanceMapLocalWorkActivity.class);
		intent.putExtra(AttendanceMapLocalWorkFragment.EXTRA_PARAMS, params);
		fragment.startActivityForResult(intent, requestCode);
	}
}
