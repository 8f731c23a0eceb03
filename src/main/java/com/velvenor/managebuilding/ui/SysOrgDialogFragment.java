/*
 * Lists organisations for selection in a BaseNetworkDialogFragment. It sets only the endpoint and
 * parses each SysOrg row into a CustomerDialog of org name and org code.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SysOrg;
import com.velvenor.managebuilding.entity.SysOrgListOriginal;

import java.util.ArrayList;

public class SysOrgDialogFragment extends BaseNetworkDialogFragment {


    @Override
    public String getUrl() {
        // This endpoint differs from the one in SysOrgBelongDialogFragment.
        return "/platform/system/sysOrg/getCurrentOrgUnitOrgManageViga.ht";
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> customerList = new ArrayList<>();
        SysOrgListOriginal sysOrgListOriginal = new Gson().fromJson(response
                , SysOrgListOriginal.class);
        ArrayList<SysOrg> sysOrgArrayList = sysOrgListOriginal == null ? null : sysOrgListOriginal.getRows();
        // With null or empty rows the method returns null, not an empty list.
        if (sysOrgArrayList == null || sysOrgArrayList.size() == 0) {
            customerList = null;
        } else {
            for (int i = 0; i < sysOrgArrayList.size(); i++) {
                // The org name is the shown label and the org code is the value returned.
                CustomerDialog customerDialog = new CustomerDialog(sysOrgArrayList.get(i)
                        .getOrgName(), sysOrgArrayList.get(i).getOrgCode());
                customerList.add(customerDialog);
            }
        }
        return customerList;
    }
}
