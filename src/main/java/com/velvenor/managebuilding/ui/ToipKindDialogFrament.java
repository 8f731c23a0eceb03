/*
 * Choice dialog that requests a node tree from the server and turns each returned node into a
 * choice built from its name and extension parameter.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ToipKindDialogFrament extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> array = new ArrayList<>();
        ZTreeNode[] treeContents = new Gson().fromJson(response, ZTreeNode[].class);
        // An absent or empty array yields null rather than an empty list.
        if (treeContents == null || treeContents.length == 0) {
            array = null;
        } else {
            for (ZTreeNode treeContent : treeContents) {
                // One choice is made per node, in response order.
                CustomerDialog d = new CustomerDialog(treeContent.getName(), treeContent.getExtParam());
                array.add(d);
            }
        }
        return array;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getProjectCodeTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // The query parameters are fixed: a dictionary flag and an empty type.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dictFlag", "collectType");
        params.putParam("type", "");
        return params.getParams();

    }
}
