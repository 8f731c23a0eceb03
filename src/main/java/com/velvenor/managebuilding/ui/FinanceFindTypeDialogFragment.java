/*
 * Loads the choices for the query screen's type picker from a dictionary-tree endpoint. Each
 * returned tree node becomes a CustomerDialog built from its name and custom attributes. The base
 * dialog posts getparameters to getUrl and passes the reply to resolveResponse.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ZTreeNode;

import java.util.ArrayList;
import java.util.HashMap;

public class FinanceFindTypeDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("dictFlg", "discoverintroduct");
        return params;
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> choices = new ArrayList<>();
        ZTreeNode[] nodes = new Gson().fromJson(response, ZTreeNode[].class);
        // A null or empty node array yields null rather than an empty list. Otherwise the choices
        // keep the server's node order.
        if (nodes == null || nodes.length == 0) {
            choices = null;
        } else {
            for (ZTreeNode zTreeNode : nodes) {
                choices.add(new CustomerDialog(zTreeNode.getName(), zTreeNode.getCustomAttrs()));
            }
        }
        return choices;
    }
}
