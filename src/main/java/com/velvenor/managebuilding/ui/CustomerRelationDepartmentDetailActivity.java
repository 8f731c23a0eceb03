/*
 * Hosts the department detail screen and passes the activity's mBaseParams to the fragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;

public class CustomerRelationDepartmentDetailActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return CustomerRelationDepartmentDetailFragment.newInstance(mBaseParams, new CustomerRelationDepartmentDetailFragment());
	}

	/**
	 * Wraps a department in BaseParams. from is 4 when the screen is opened from the organization
	 * list, which makes the detail fragment show no menu, and 0 otherwise.
	 */
	public static BaseParams<CustomerRelationKeyDepartment.DepartMentList> createParams(CustomerRelationKeyDepartment.DepartMentList departMentList, boolean isFromOrgList) {
		BaseParams<CustomerRelationKeyDepartment.DepartMentList> baseParams = new BaseParams<>();
		baseParams.setItem(departMentList);
		baseParams.setFrom(isFromOrgList ? 4 : 0);
		return baseParams;
	}

}
