/*
 * Loads the staff attached to one customer and turns them into name and id pairs for a selection
 * dialog. The customer code comes from the CUSTOMER_ID preference, and all rows are asked for in a
 * single page of up to 1000. emptyToast shows the short dialog_customerManager_empty message.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Toast;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerRelationDepPerson;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerMemberDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> items = new ArrayList<>();
        // Any parsing failure is logged, and whatever was added so far is returned, so the dialog
        // receives a list rather than an exception.
        try {
            CustomerRelationDepPerson depPerson = new Gson().fromJson(response, CustomerRelationDepPerson.class);
            if (depPerson != null && depPerson.getDataList() != null) {
                for (int i = 0; i < depPerson.getDataList().size(); i++) {
                    items.add(new CustomerDialog(depPerson.getDataList().get(i).getStaffName(),
                            depPerson.getDataList().get(i).getId() + ""));
                }
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable(TAG, "Exception", e);
        }
        return items;
    }

    @Override
    protected void emptyToast() {
        Toast.makeText(getActivity(), R.string.dialog_customerManager_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/getList_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        // A missing preference yields an empty customer code rather than null.
        String customerId = SharedPreferencesUtil.readString(getActivity(), "CUSTOMER_ID", "");
        map.put("curPage", "1");
        map.put("pageSize", "1000");
        map.put("blongCustomerCode", customerId);
        return map;
    }
}
