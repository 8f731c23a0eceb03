/*
 * Hosts an AssuranceFragment, built from the activity's base parameters, as its only fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AssuranceActivity extends SingleFragmentActivity{

	@Override
	protected Fragment createFragment(){
		return AssuranceFragment.newInstance(mBaseParams, new AssuranceFragment());
	}

}
