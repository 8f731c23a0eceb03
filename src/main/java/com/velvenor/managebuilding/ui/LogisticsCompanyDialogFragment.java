/*
 * Supplies the endpoint, request parameters and reply parsing through three overrides of
 * BaseNetworkDialogFragment, turning a JSON list of logistics companies into name/id dialog
 * entries.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ThirdLogisticsList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class LogisticsCompanyDialogFragment extends BaseNetworkDialogFragment {

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        // An empty or absent list returns null, while any exception is caught and returns the
        // entries added before it, which is an empty list when parsing itself fails; callers must
        // handle both null and empty.
        ArrayList<CustomerDialog> customerList = new ArrayList<>();
        try {
            Type listType = new TypeToken<ArrayList<ThirdLogisticsList>>() {
            }.getType();
            ArrayList<ThirdLogisticsList> list = new Gson().fromJson(response, listType);
            if (list == null || list.size() == 0) {
                customerList = null;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    customerList.add(new CustomerDialog(list.get(i).getName(), list.get(i).getId()));
                }
            }
        } catch (Exception e) {

        }
        return customerList;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> param = new HashMap<>();
        param.put("dictFlg", "logisticsCompanyData");
        // Scopes the dictionary lookup to the logged-in user's member code from the stored
        // CurrentUser.
        param.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        return param;
    }
}
