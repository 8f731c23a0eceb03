/*
 * Loads a dictionary tree for the flag given to newInstance and turns each returned node into a
 * CustomerDialog holding the node's name and custom attributes. onCreate reads the flag from the
 * arguments before calling super, and getparameters sends it under the key dictFlg.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ReceiptDictDialogFragment extends BaseNetworkDialogFragment {


    private String dictFlag;

    /**
     * Any failure, including a null array from an empty body, makes this return null rather than
     * an empty list.
     */
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> items = new ArrayList<>();
        try {
            Gson gson = new Gson();
            ZTreeNode[] nodes = gson.fromJson(response, ZTreeNode[].class);
            for (int i = 0; i < nodes.length; i++) {
                items.add(new CustomerDialog(nodes[i].getName(), nodes[i].getCustomAttrs()));
            }
        } catch (Exception e) {
            LogUtil.logErrorWithThrowable(TAG, "Exception", e);
            items = null;
        }
        return items;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree_andriod.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dictFlg", dictFlag);
        return params;
    }

    public static ReceiptDictDialogFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.EXTRA_DICT_FLG", key);
        ReceiptDictDialogFragment fragment = new ReceiptDictDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing flag becomes an empty string. It is set before super.onCreate runs, so the
        // field is filled before the base class continues.
        dictFlag = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_DICT_FLG");
        if (dictFlag == null) {
            dictFlag = "";
        }
        super.onCreate(savedInstanceState);
    }
}
