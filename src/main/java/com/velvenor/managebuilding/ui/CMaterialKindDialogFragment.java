/*
 * Supplies a network-backed dialog with a request path and a parser that turns the JSON reply's
 * rows into CustomerDialog entries, one per row, each built from that row's material kind com
 * value and code.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CMaterialKind;
import com.velvenor.managebuilding.entity.CMaterialKindListOriginal;
import com.velvenor.managebuilding.entity.CustomerDialog;

import java.util.ArrayList;

public class CMaterialKindDialogFragment extends BaseNetworkDialogFragment{
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> list=new ArrayList<>();
        Gson gson=new Gson();
        CMaterialKindListOriginal entity=gson.fromJson(response,CMaterialKindListOriginal.class);
        // A null parse result or a reply without rows gives an empty list, never null.
        if (entity == null || entity.getRows() == null) {
            return list;
        }
        ArrayList<CMaterialKind> dataList=entity.getRows();
        for (int i = 0; i <dataList.size() ; i++) {
            // Row order is kept, and each entry takes the com value first, then the code.
            list.add(new CustomerDialog(dataList.get(i).getMaterialKindCom(),dataList.get(i).getMaterialKindCode()));
        }
        return list;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCount/appGetLomTypeViga.ht";
    }
}
