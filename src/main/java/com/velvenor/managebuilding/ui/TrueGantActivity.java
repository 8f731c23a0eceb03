/*
 * Shows a TrueGantFragment built from the activity's mBaseParams, and sets the toolbar base layout
 * as content after super.onCreate returns.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class TrueGantActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return TrueGantFragment.newInstance(mBaseParams, new TrueGantFragment());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_layout_toolbar);
	}
}
