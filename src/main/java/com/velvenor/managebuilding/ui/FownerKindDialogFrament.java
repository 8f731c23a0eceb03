/*
 * Supplies the request and parsing for a dialog list that is filled from the network.
 * getparameters builds the form from the dictionary flag, an Android marker and the current user's
 * member code. getUrl gives the dictionary-tree endpoint. resolveResponse turns the returned JSON
 * array into CustomerDialog entries, each made from an item's name and custom attributes.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;

import java.util.ArrayList;
import java.util.HashMap;

public class FownerKindDialogFrament extends BaseNetworkDialogFragment {

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dictFlg","oaFownerKind");
        params.put("andriodUser","true");
        // The member code is read through the hosting activity, so this must only run while the
        // fragment is attached.
        params.put("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        return params;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> list = new ArrayList<>();
        DictionaryTreeContent[] dictionaryTreeContents = new Gson().fromJson(response, DictionaryTreeContent[].class);
        // Returns null, not an empty list, when parsing yields null or no entries, so callers must
        // check for null.
        if (dictionaryTreeContents == null || dictionaryTreeContents.length == 0) {
            list = null;
        } else {
            for (int i = 0; i < dictionaryTreeContents.length; i++) {
                CustomerDialog dialog = new CustomerDialog(dictionaryTreeContents[i].getName(),
                        dictionaryTreeContents[i].getCustomAttrs());
                list.add(dialog);
            }
        }
        return list;
    }
}
