/*
 * Hosts a TripMultipleListFragment, passing on the trip ids string from the launching intent,
 * which may be null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TripMultipleListActivity extends SingleFragmentActivity {
	private String tripIds;
	@Override
	protected Fragment createFragment() {
		tripIds = getIntent().getStringExtra(TripMultipleListFragment.EXTRA_TRIP_IDS);
		return  TripMultipleListFragment.newInstance77(tripIds);
	}
}
