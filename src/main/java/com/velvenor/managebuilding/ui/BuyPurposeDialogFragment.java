/*
 * Loads the oaBuyPurpose dictionary for the current member and turns it into dialog entries.
 * getUrl and getparameters describe the request, and resolveResponse turns its reply into entries.
 * The from argument, read in onCreate, decides whether an extra leading entry is added.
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

public class BuyPurposeDialogFragment extends BaseNetworkDialogFragment {
    public static final String fromExtraKey = BuyPurposeDialogFragment.class.getSimpleName() + "EXTRA_FROM";
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getArguments().getString(fromExtraKey);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        // Each dictionary entry becomes one dialog entry holding its name and custom attributes.
        // An empty or null reply returns null rather than an empty list.
        ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
        DictionaryTreeContent[] customers = new Gson().fromJson(response, DictionaryTreeContent[].class);
        if (customers != null && customers.length != 0) {
            for (DictionaryTreeContent item : customers) {
                customerDialogs.add(new CustomerDialog(item.getName(), item.getCustomAttrs()));
            }
            // When from equals query, ignoring case, an entry with an empty value is inserted at
            // index 0 ahead of the dictionary entries; any other from gets only the dictionary
            // entries.
            if ("query".equalsIgnoreCase(from)) {
                customerDialogs.add(0, new CustomerDialog("全部", ""));
            }
        } else {
            return null;
        }
        return customerDialogs;
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.putParam("dictFlg", "oaBuyPurpose");
        return params.getParams();
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    /**
     * from is stored in the arguments so that onCreate can read it back.
     */
    public static BuyPurposeDialogFragment newInstance(String from) {

        Bundle args = new Bundle();
        args.putString(fromExtraKey, from);
        BuyPurposeDialogFragment fragment = new BuyPurposeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
