/*
 * Hosts a single HandSignFragment, passing it this activity's mBaseParams through
 * BaseFragment.newInstance.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class HandSignActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return BaseFragment.newInstance(mBaseParams, new HandSignFragment());
	}
}
