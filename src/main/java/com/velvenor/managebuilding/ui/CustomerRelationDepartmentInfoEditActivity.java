/*
 * Hosts the department edit fragment and hands it the activity's mBaseParams.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class CustomerRelationDepartmentInfoEditActivity extends SingleFragmentActivity {

	@Override
	protected Fragment createFragment() {
		return CustomerRelationDepartmentInfoEditFragment.newInstance(mBaseParams, new CustomerRelationDepartmentInfoEditFragment());
	}
}
