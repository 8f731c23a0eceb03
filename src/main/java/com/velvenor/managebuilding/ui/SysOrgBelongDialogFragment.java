/*
 * Gives BaseNetworkDialogFragment its org list source: an endpoint path, POST parameters for the
 * current user, and a parser that turns each SysOrg row into a CustomerDialog of org name and org
 * code.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SysOrg;
import com.velvenor.managebuilding.entity.SysOrgListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class SysOrgBelongDialogFragment extends BaseNetworkDialogFragment {

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> customerList = new ArrayList<>();
        SysOrgListOriginal sysOrgListOriginal = new Gson().fromJson(response
                , SysOrgListOriginal.class);
        ArrayList<SysOrg> sysOrgArrayList = sysOrgListOriginal == null ? null : sysOrgListOriginal.getRows();
        // No rows, or a response Gson reads as null, gives null and not an empty list.
        if (sysOrgArrayList == null || sysOrgArrayList.size() == 0) {
            customerList = null;
        } else {
            for (int i = 0; i < sysOrgArrayList.size(); i++) {
                // The org name is the shown label and the org code is the value sent back with the
                // choice.
                CustomerDialog customerDialog = new CustomerDialog(sysOrgArrayList.get(i)
                        .getOrgName(), sysOrgArrayList.get(i).getOrgCode());
                customerList.add(customerDialog);
            }
        }
        return customerList;
    }

    @Override
    public String getUrl() {
        return "/platform/system/sysOrg/getCurrentOrgUnitOrgManage.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty sysOrganizationParams = new ParamsNotEmpty();
        // The current user is rebuilt from the activity on each call, so memberCode follows
        // whoever is logged in now.
        CurrentUser user = CurrentUser.newInstance(getActivity());
        sysOrganizationParams.putParam("memberCode", user.getMemberCode());
        // The two flags are sent as the string "true".
        sysOrganizationParams.putParam("ifWithBelong","true");
        sysOrganizationParams.putParam("app","true");
        return sysOrganizationParams.getParams();
    }


}
