/*
 * Hosts two tabs, the customer's key departments and its staff, titled in that order by
 * createTitle. Both tabs take their read-only state from mBaseParams type 1, which buildParams
 * sets from a boolean.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerPersonParams;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

public class CustomerRelationDepartmentPagerActivity extends BasePagerActivity {
    @Override
    protected Fragment createFragmentOne() {

        // The department list receives the pager's own base params, so its add menu and detail
        // role follow the same type.
        return BaseFragment.newInstance(mBaseParams, new CustomerRelationDepartmentListFragment());
    }

    @Override
    protected Fragment createFragmentTwo() {
        // The staff tab gets a template person carrying the current customer's id and name from
        // shared preferences (both default to an empty string). The add menu is shown unless the
        // type is 1.
        CustomerPersonParams params = new CustomerPersonParams();
        CustomerRelationDepPerson.DepartmentPerson departmentPerson = new CustomerRelationDepPerson.DepartmentPerson();
        departmentPerson.setBlongCustomerCode(SharedPreferencesUtil.readString(this, "CUSTOMER_ID", ""));
        departmentPerson.setBlongCustomerName(SharedPreferencesUtil.readString(this, "CUSTOMER_NAME", ""));
        params.setShowAddMenu(mBaseParams.getType() != 1);
        params.setItem(departmentPerson);
        return CustomerRelationStaffListFragment.newInstance(params, new CustomerRelationStaffListFragment());
    }

    @Override
    protected int[] createTitle() {
        // Title order must match createFragmentOne and createFragmentTwo.
        return new int[]{R.string.keyDepartment, R.string.staffManagement};
    }

    // type 1 marks the read-only view
    public static BaseParams buildParams(boolean isViewRole) {
        BaseParams baseParams=new BaseParams<>();
        baseParams.setType(isViewRole?1:0);
        return baseParams;
    }

}
