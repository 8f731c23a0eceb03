/*
 * Choice dialog that loads a dictionary tree for the current member and lists each entry's name
 * with its custom attributes. The member code comes from the user loaded in onCreate.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交通工具选择对话框
 */
public class TrafToolDialogFragment extends BaseNetworkDialogFragment {
    private CurrentUser currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The user is loaded before super.onCreate, so it is already set if the base class asks
        // for parameters during its own creation. getparameters dereferences it.
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> array = new ArrayList<>();
        DictionaryTreeContent[] contents = new Gson().fromJson(response, DictionaryTreeContent[].class);
        // No entries gives null, not an empty list.
        if (contents == null || contents.length == 0) {
            array = null;
        } else {
            for (int i = 0; i < contents.length; i++) {
                CustomerDialog dialog = new CustomerDialog(contents[i].getName(), contents[i].getCustomAttrs());
                array.add(dialog);
            }

        }
        return array;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // Both entries go into a plain map as they are, including a null member code.
        params.put("memCode", currentUser.getMemberCode());
        params.put("dictFlg", "oaVehicle");
        return params;
    }
}
