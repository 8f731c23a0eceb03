package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerPersonParams;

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
        return CustomerRelationStaffListFragment.newInstance(paras, new
                CustomerRelationStaffListFragment());
    }
}
