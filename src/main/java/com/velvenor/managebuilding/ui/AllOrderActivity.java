/*
 * Hosts AllOrderFragment as a single-fragment screen. It passes the activity's mBaseParams and a
 * new fragment to AllOrderFragment.newInstance, then sets the common fragment layout after the
 * superclass onCreate.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;

public class AllOrderActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return AllOrderFragment.newInstance(mBaseParams,new AllOrderFragment());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_common);
	}
}
