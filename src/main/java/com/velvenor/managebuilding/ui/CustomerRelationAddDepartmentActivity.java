/*
 * Hosts CustomerRelationAddDepartmentFragment, passing along the department stored in the
 * launching intent under extra_department. If that extra is missing, the fragment receives null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;

public class CustomerRelationAddDepartmentActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return CustomerRelationAddDepartmentFragment.newInstance((CustomerRelationKeyDepartment.DepartMentList) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.extra_department"));
	}
}
