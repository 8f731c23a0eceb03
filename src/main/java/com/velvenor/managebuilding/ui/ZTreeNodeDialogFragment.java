/*
 * Shows a dialog listing dictionary tree nodes loaded from a fixed URL, labelling each by its
 * name. initData picks the ZTreeNodeParams used for querying. getparameters sends its member code,
 * dictionary flag and two text fields. resolveResponse parses the reply as a bare JSON array of
 * nodes.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkNewDialogFragment;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeParams;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ZTreeNodeDialogFragment extends BaseNetworkNewDialogFragment{

    private ZTreeNodeParams params;

    @Override
    protected String showName(Object item) {
        return getDisplayName((ZTreeNode) item);
    }

    @Override
    public void initData() {
        super.initData();
        // When the passed params are of another type, an empty ZTreeNodeParams is used instead.
        // initData must run before getparameters, which reads this field.
        params=(mBaseParams instanceof ZTreeNodeParams)?(ZTreeNodeParams)mBaseParams:new ZTreeNodeParams();
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params1=new ParamsNotEmpty();
        params1.putParam("memCode",params.getMemberCode());
        params1.putParam("dictFlg",params.getDictFlg());
        params1.putParam("textField3",params.getTextField3());
        params1.putParam("textField2",params.getTextField2());
        return params1.getParams();
    }

    @Override
    public ArrayList<ZTreeNode> resolveResponse(String responseStr) {
        Gson gson=new Gson();
        ZTreeNode[] nodes=gson.fromJson(responseStr,ZTreeNode[].class);
        // Copying into an ArrayList gives a resizable list, since the list from Arrays.asList has
        // a fixed size.
        ArrayList<ZTreeNode> nodeArr=new ArrayList<ZTreeNode>(Arrays.asList(nodes));
        return nodeArr;
    }

    /**
     * showName goes through this method, so a subclass can change the label without touching the
     * cast in showName.
     */
    protected String getDisplayName(ZTreeNode item){
        return item.getName();
    }
}
