/*
 * Hosts a new CarStatusMultipleFragment as its single fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CarStatusMultipleActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return new CarStatusMultipleFragment();
	}
}
