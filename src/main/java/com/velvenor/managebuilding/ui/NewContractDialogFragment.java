/*
 * Feeds a BaseNetworkDialogFragment with the contract-list request path and parameters. It turns
 * the JSON reply into CustomerDialog entries built from each contract's name, ID, kind and code.
 * The parameters depend on the current user's member code.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.ContractContent;
import com.velvenor.managebuilding.entity.ContractContentOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewContractDialogFragment extends BaseNetworkDialogFragment {
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // currentUser is assigned before super.onCreate because getparameters reads its member
        // code.
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String result) {
        ArrayList<CustomerDialog> resultArray = new ArrayList<>();
        Gson gson = new Gson();
        // The reply is parsed as a ContractContentOriginal whose data list holds one
        // ContractContent per contract.
        ContractContentOriginal contractOriginal = gson.fromJson(result, ContractContentOriginal.class);
        List<ContractContent> list = contractOriginal.getDataList();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                resultArray.add(new CustomerDialog(list.get(i).getCONTRACT_NAME(), list.get(i).getID(), list.get(i).getCONTRACT_KIND(), list.get(i).getCONTRACT_CODE()));
            }
        } else {
            // A missing or empty list returns null rather than an empty list, so callers must
            // handle null.
            resultArray = null;
        }
        return resultArray;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileContractList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<>();

        // Requests one page of up to 2000 rows. Only contracts with dataStatus checkPass are
        // returned, and only the four columns that resolveResponse reads.
        parameters.put("curPage", "1");
        parameters.put("pageSize", "2000");
        parameters.put("style", "tree");
        parameters.put("memberCode", currentUser.getMemberCode());
        parameters.put("columnList", "ID,CONTRACT_NAME,CONTRACT_KIND,CONTRACT_CODE");
        parameters.put("dataStatus", "checkPass");

        return parameters;
    }

}
