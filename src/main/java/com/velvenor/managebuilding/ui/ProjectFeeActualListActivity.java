/*
 * Hosts a ProjectRealFeeListFragment created through BaseFragment.newInstance with this activity's
 * base params.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;

public class ProjectFeeActualListActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return BaseFragment.newInstance(mBaseParams, new ProjectRealFeeListFragment());
	}

}
