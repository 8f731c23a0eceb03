/*
 * Parses a JSON array of customer-type tree nodes and appends one extra node named for all
 * customers, with custom attribute All, at the end of the list; an empty array yields just that
 * node.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.entity.ZTreeNode;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomerTypeDialogFragment extends ZTreeNodeDialogFragment {

    @Override
    public ArrayList<ZTreeNode> resolveResponse(String response) {
        ZTreeNode[] array=new Gson().fromJson(response,ZTreeNode[].class);
        ArrayList<ZTreeNode>list=new ArrayList<ZTreeNode>(Arrays.asList(array));
        ZTreeNode zNode=new ZTreeNode();
        zNode.setName("全部客户");
        zNode.setCustomAttrs("All");
        list.add(zNode);
        return list;
    }
}
