/*
 * Loads the addresses of one customer for a selection dialog. The customer id comes from the
 * fragment arguments, and the current user's member code is sent with it. Each returned row
 * becomes a CustomerDialog holding the address text and the row id.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DeliveryAddressList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryAddressDialogFragment extends BaseNetworkDialogFragment {
    private String customerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is set before anything the base class does during
        // creation.
        customerId = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMERID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> list = new ArrayList<>();
        try {
            List<DeliveryAddressList.DeliveryAddressDetail> rows = new Gson().fromJson(response, DeliveryAddressList.class).getRows();
            // Three rows give three entries in the same order. A missing or empty rows list gives
            // null rather than an empty list.
            if (rows != null && rows.size() != 0) {
                for (int i = 0; i < rows.size(); i++) {
                    list.add(new CustomerDialog(rows.get(i).getAddressDetails(), rows.get(i).getId()));
                }
            } else {
                list = null;
            }
        } catch (Exception e) {
            // unparsable response: return what has been collected so far
        }
        return list;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerAddress/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mainId", customerId);
        // The request also carries the member code of the current user.
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        return params;
    }
}
