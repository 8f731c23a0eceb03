/*
 * Loads the customer list for a selection dialog and turns each returned row into a CustomerDialog
 * holding the customer's name and ID. The request sends no parameters. An empty reply or any
 * parsing failure yields null instead of a list.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerDeliveryDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        CustomerMainOriginal original = null;
        ArrayList<CustomerDialog> list = new ArrayList<>();
        // If parsing gives null, getRows throws inside the try and null is returned.
        try {
            original = new Gson().fromJson(response, CustomerMainOriginal.class);
            List<CustomerMainOriginal.rCustomerMain> customers = original.getRows();
            if (customers == null || customers.size() == 0){
                // An empty row list is reported as null, the same as a failed parse, so callers
                // cannot tell "no customers" from a bad reply.
                list = null;
            }else {
                for (int i=0; i< customers.size(); i++){
                    // The name comes first and the ID second, the same order the query screen
                    // reads back through getName and getId.
                    CustomerDialog dialog = new CustomerDialog(customers.get(i).getCustomerName(), customers.get(i).getId());
                    list.add(dialog);
                }
            }
        }catch (Exception e){
            // a malformed response yields null rather than a partial list
            list = null;
        }
        return list;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerMain/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        return new HashMap<>();
    }
}
