/*
 * Turns the customer list response into name and id pairs for a network-backed dialog, using the
 * same endpoint as the customer lists. Loading and display are inherited from
 * BaseNetworkDialogFragment.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;

import java.util.ArrayList;
import java.util.List;

public class CustomerNameDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
        Gson gson = new Gson();
        CustomerMainOriginal original = gson.fromJson(response, CustomerMainOriginal.class);
        List<CustomerMainOriginal.rCustomerMain> rows = original == null ? null : original.getRows();
        // An absent or empty row list yields null rather than an empty list; otherwise each row
        // maps, in order, to a CustomerDialog holding its customer name and id.
        if (rows == null || rows.size() == 0) {
            customerDialogs = null;
            return customerDialogs;
        }
        for (int i = 0; i < rows.size(); i++){
            customerDialogs.add(new CustomerDialog(rows.get(i).getCustomerName(), rows.get(i).getId()));
        }
        return customerDialogs;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerMain/getList_andriod.ht";
    }
}
