/*
 * Supplies a network-backed picker dialog with the storage-list endpoint, its request parameters,
 * and a parser. The parser turns the JSON rows into CustomerDialog entries pairing storage name
 * with storage id, in server order. The parameters ask for the current user's member code,
 * isPaging "0" and dataStatus "publish".
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.WareHouseOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WareHouseDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String strResponse) {
        ArrayList<CustomerDialog> content = new ArrayList<>();
        Gson gson = new Gson();
        WareHouseOriginal data = gson.fromJson(strResponse, WareHouseOriginal.class);
        List<WareHouseOriginal.WareHouseContent> record = data.getRows();
        // A missing or empty rows list returns null rather than an empty list, so callers must
        // handle null.
        if(record != null && record.size() != 0) {
            for(int i = 0; i < record.size(); i++) {
                content.add(new CustomerDialog(record.get(i).getStorageName(), record.get(i).getStorageId()));
            }
        } else {
            content = null;
        }
        return content;
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/inSalesManagement/standard/baseManage/oListStorage/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // The member code comes from the stored current user, so this reflects whoever is signed
        // in when the request is built.
        CurrentUser user = CurrentUser.newInstance(getActivity());
        params.put("memberCode", user.getMemberCode().toString());
        params.put("isPaging", "0");
        params.put("dataStatus", "publish");
        return params;
    }

}
