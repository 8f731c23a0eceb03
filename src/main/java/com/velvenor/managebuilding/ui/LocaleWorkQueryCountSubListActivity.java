/*
 * Launches the sub-record list for one parent record and rebuilds the list fragment's arguments
 * from the launch intent. The id, status and parent record travel as extras under the fragment's
 * own keys. The result is delivered to the calling fragment under the given request code.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;

public class LocaleWorkQueryCountSubListActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return  LocaleWorkQueryCountSubListFragment.newInstance(
				getIntent().getStringExtra(LocaleWorkQueryCountSubListFragment.EXTRA_ID),
				getIntent().getStringExtra(LocaleWorkQueryCountSubListFragment.EXTRA_STATUS),
				(LocaleWorkQueryCount) getIntent().getSerializableExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_MAIN_ITEM));
	}
	public static void start(Fragment fragment, Activity activity, int
			requestCode,String id,String status, LocaleWorkQueryCount item) {
		// Launches nothing if either the fragment or the activity is missing.
		if(fragment == null || activity == null) return;
		Intent intent = new Intent(activity,
				LocaleWorkQueryCountSubListActivity
						.class);
		intent.putExtra(LocaleWorkQueryCountSubListFragment.EXTRA_ID,id);
		intent.putExtra(LocaleWorkQueryCountSubListFragment.EXTRA_STATUS,status);
		intent.putExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_MAIN_ITEM,item);
		fragment.startActivityForResult(intent, requestCode);
	}
}
