/*
 * Fetches the reward/penalty kind dictionary for the current member and turns the JSON reply into
 * dialog entries; getUrl and getparameters describe the request, and resolveResponse maps its
 * reply.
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

/**
 * Loads the reward/penalty kind dictionary of the current member. The picked kind goes back to the
 * target fragment as a CustomerDialog (name, code) under EXTRA_VALUE.
 */
public class RewardKindDialogFragment extends BaseNetworkDialogFragment {
    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
        // Gson gives null for an empty reply body, so the null check below also covers that case.
        DictionaryTreeContent[] kinds = new Gson().fromJson(response, DictionaryTreeContent[].class);
        if (kinds != null && kinds.length != 0) {
            for (DictionaryTreeContent item : kinds) {
                // The node's custom attributes become the entry's code, paired with its display
                // name.
                customerDialogs.add(new CustomerDialog(item.getName(), item.getCustomAttrs()));
            }
        } else {
            // An empty or missing array yields null, not an empty list.
            return null;
        }
        return customerDialogs;
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        // This flag chooses the reward-kind dictionary from the shared dictionary-tree endpoint.
        params.putParam("dictFlg", "hrRewardKind");
        return params.getParams();
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }
}
