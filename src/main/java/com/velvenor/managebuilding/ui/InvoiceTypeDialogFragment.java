/*
 * Supplies invoice-type choices to a network-backed choice dialog. getUrl and getparameters
 * describe a dictionary-tree request for the current member code and a fixed dictionary flag.
 * resolveResponse turns the JSON array reply into CustomerDialog items, pairing each node's name
 * with its custom attributes.
 */
package com.velvenor.managebuilding.ui;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class InvoiceTypeDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> items = new ArrayList<>();
        DictionaryTreeContent[] types = new Gson().fromJson(response, DictionaryTreeContent[].class);
        if (types != null && types.length != 0) {
            for (int i = 0; i < types.length; i++) {
                items.add(new CustomerDialog(types[i].getName(), types[i].getCustomAttrs()));
            }
            // A fixed "no invoice" entry with code "uninvoice" follows the server types, so a
            // reply of three types yields four items.
            items.add(new CustomerDialog("不开票", "uninvoice"));
        } else {
            // A null or empty reply returns null instead of an empty list, so the fixed entry only
            // appears alongside server types.
            items = null;
        }
        return items;
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memCode", CurrentUser.newInstance(getActivity()).getMemberCode()).putParam("dictFlg", "InvocieType");
        return paramsNotEmpty.getParams();
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }
}
