/*
 * Hosts a WorkProcessListFragment built with this activity's params, so the from value given to
 * this screen picks the fragment's mode.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;

public class WorkRelatedListActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return BaseListFragment.newInstance(mBaseParams, new WorkProcessListFragment());
	}
}
