package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CarUsed;

public class CarUseApplyActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		// Null when the starting intent has no such extra; the value is passed on unchanged to
		// newInstance.
		CarUsed carUsed = (CarUsed) getIntent().getSerializableExtra(CarUseApplyFragment.extraContentKey);
		return CarUseApplyFragment.newInstance(carUsed);
	}
}
