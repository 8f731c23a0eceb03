/*
 * Supplies a network choice dialog of leave kinds. getUrl and getparameters request the
 * hrHolyKindCode dictionary tree for the user's member code. resolveResponse turns the returned
 * array into CustomerDialog entries pairing each node's name with its customAttrs value, leaving
 * out two codes. It returns null when the reply is null or empty.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseOffTypeDialogFragment extends BaseNetworkDialogFragment {

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String arg0) {
        // Stays null for a null or empty reply; if every node is excluded, an empty list is
        // returned instead.
        ArrayList<CustomerDialog> mCustomerDialog = null;
        DictionaryTreeContent[] dictionaries = new Gson().fromJson(arg0, DictionaryTreeContent[].class);
        if (dictionaries != null && dictionaries.length != 0) {
            mCustomerDialog = new ArrayList<CustomerDialog>();
            for (DictionaryTreeContent temp : dictionaries) {
                // 排除 customAttrs 为 03、04 的类型
                if (!"03".equalsIgnoreCase(temp.getCustomAttrs()) && !"04".equalsIgnoreCase(temp.getCustomAttrs())) {
                    // The entry's value is the node's customAttrs, not a node id; the exclusion
                    // check above ignores letter case.
                    mCustomerDialog.add(new CustomerDialog(temp
                            .getName(), temp.getCustomAttrs()));
                }
            }
        }
        return mCustomerDialog;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dictFlg", "hrHolyKindCode");
        params.put("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        return params;
    }


}
