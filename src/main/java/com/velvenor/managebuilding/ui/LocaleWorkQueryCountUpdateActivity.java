/*
 * Opens the update screen for one work-count record and hands that record to the fragment it
 * hosts. `start` and `onCreate` use the same extra key to pass the record. The result goes back to
 * the calling fragment under the given request code.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;

public class LocaleWorkQueryCountUpdateActivity extends SingleFragmentActivity {
	private LocaleWorkQueryCount item;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The record is read before `super.onCreate`, so it is already set if `createFragment`
		// runs during that call.
		item = (LocaleWorkQueryCount) getIntent().getSerializableExtra(
				"com.velvenor.intelligentFarmbyWJ.ui.TaskDetailFragment.EXTRA_ITEM");
		super.onCreate(savedInstanceState);
	}


	@Override
	protected Fragment createFragment() {
		return LocaleWorkQueryCountUpdateFragment.fillViews(item);
	}
	public static void start(Fragment fragment, Activity activity, LocaleWorkQueryCount item, int
			requestCode) {
		// Launches nothing if either the fragment or the activity is missing.
		if(fragment == null || activity == null) return;
		Intent intent = new Intent(activity,
				LocaleWorkQueryCountUpdateActivity
						.class);
		intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.TaskDetailFragment.EXTRA_ITEM", item);
		fragment.startActivityForResult(intent, requestCode);
	}
}
