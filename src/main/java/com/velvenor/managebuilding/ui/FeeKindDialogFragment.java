/*
 * Loads expense category dictionary entries for one record code and turns each into a
 * CustomerDialog option. newInstance stores the code in the arguments, onCreate reads it along
 * with the current user, and getparameters sends both with fixed dictionary, publish and ordering
 * values to getUrl. resolveResponse maps the returned array one to one onto options.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class FeeKindDialogFragment extends BaseNetworkDialogFragment {
    private CurrentUser currentUser;
    private String extraValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentUser = CurrentUser.newInstance(getActivity());
        // Arguments are expected from newInstance; without them getArguments() is null and this
        // line throws. Both fields are filled before super.onCreate runs, since getparameters
        // reads them.
        extraValue = getArguments().getString("com.velvenor.managebuilding.ui.extra_value");
        super.onCreate(savedInstanceState);
    }


    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> dialogs = new ArrayList<>();
        Gson gson = new Gson();
        DictionaryTreeContent[] contents = gson.fromJson(response, DictionaryTreeContent[].class);
        // An empty array gives null instead of an empty list. So does an empty response, for which
        // Gson returns null.
        if (contents == null || contents.length == 0) {
            dialogs = null;
        } else {
            for (int i = 0; i < contents.length; i++) {
                // Each entry keeps its order, and name, customAttrs, len and flag are passed
                // straight through.
                dialogs.add(new CustomerDialog(contents[i].getName(), contents[i].getCustomAttrs(),
                        contents[i].getLen(), contents[i].getFlag()));
            }
        }
        return dialogs;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memCode", currentUser.getMemberCode());
        params.putParam("dictFlg", "oaExpenseCategory");
        params.putParam("textField7", "publish");
        params.putParam("specialKey", "specialOaKey");
        // Rows with no pid sort as if pid were '0', then by order_no and record_code, all
        // ascending.
        params.putParam("orderField", "ifnull(pid,'0'),order_no,record_code");
        params.putParam("orderSeq", "asc");
        params.putParam("recordCode", extraValue);
        return params.getParams();
    }

    public static FeeKindDialogFragment newInstance(String kindCode) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.extra_value", kindCode);
        FeeKindDialogFragment fragment = new FeeKindDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
