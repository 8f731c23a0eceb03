/*
 * Supplies a network-backed choice dialog with the current user's departments, using the same URL
 * and parameters as the department lookup in DepartmentCollectListFragment. resolveResponse turns
 * each returned DepartmentContent into a CustomerDialog made of its org name and org code, keeping
 * the server's order. currentUser is set in onCreate and read by getparameters, so a request built
 * before onCreate would fail.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DepartmentContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeptChooseDialogFragment extends BaseNetworkDialogFragment {
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String json) {
        ArrayList<CustomerDialog> customerDialogs = new ArrayList<CustomerDialog>();
        Gson gson = new Gson();
        DepartmentContent[] departmentContents = gson.fromJson(json, DepartmentContent[].class);
        List<DepartmentContent> responseData = null;
        ArrayList<DepartmentContent> contentsList = new ArrayList<DepartmentContent>();
        // The null check in the loop condition turns a null parse result into an empty list.
        for (int i = 0; departmentContents != null && i < departmentContents.length; i++) {
            contentsList.add(departmentContents[i]);
        }
        responseData = contentsList;
        // No departments gives null rather than an empty list, so callers see null when there is
        // nothing to choose.
        if (responseData != null && responseData.size() != 0) {
            for (int i = 0; i < responseData.size(); i++) {
                // The name is passed first and the code second.
                CustomerDialog customerDialog = new CustomerDialog(responseData.get(i).getOrgName(), responseData.get(i).getOrgCode());
                customerDialogs.add(customerDialog);
            }
        } else {
            customerDialogs = null;
        }
        return customerDialogs;

    }

    @Override
    public String getUrl() {
        return "/platform/system/sysOrg/getUserDeptList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", currentUser.getMemberCode());
        params.put("isPaging", "0");
        params.put("style", "tree");
        params.put("postKindCodes", "'positionType01'");
        params.put("orderField", "porg_code,order_no");
        params.put("orderSeq", "asc");
        params.put("staffCode", currentUser.getJobNumber());
        return params;
    }
}
