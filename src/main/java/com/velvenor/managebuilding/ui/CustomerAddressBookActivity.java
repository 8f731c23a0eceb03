package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerPersonParams;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;

/**
 * 通讯录界面
 */
public class CustomerAddressBookActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // Turns on all contacts, the call and message menu, the search menu and customer names for
        // the staff list.
        CustomerPersonParams paras = new CustomerPersonParams();
        paras.setShowCallAndMessageMenu(true);
        paras.setShowCustomerName(true);
        paras.setAllLinkMan(true);
        paras.setShowSearchMenu(true);
        // The staff list reads the customer code from the item: an empty one lists every customer's people.
        paras.setItem(new CustomerRelationDepPerson.DepartmentPerson());
        return CustomerRelationStaffListFragment.newInstance(paras, new
                CustomerRelationStaffListFragment());
    }
}
