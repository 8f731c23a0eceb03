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

/**
 * Loads the feedback (advice) kind dictionary of the current member and offers each kind as a
 * choice of its name and custom attrs. KIND_ALL, used by the query screen, puts a first entry
 * "全部" with an empty value; KIND_SINGLE, used by the edit screen, offers the kinds only.
 */
public class AdviseKindDialogFragmnet extends BaseNetworkDialogFragment {
    public static final int KIND_ALL = 0;
    public static final int KIND_SINGLE = 1;
    private static final String EXTRA_KIND = AdviseKindDialogFragmnet.class.getSimpleName() + "EXTRA_KIND";
    private int kind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        kind = getArguments() != null ? getArguments().getInt(EXTRA_KIND, KIND_SINGLE) : KIND_SINGLE;
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
        DictionaryTreeContent[] kinds = new Gson().fromJson(response, DictionaryTreeContent[].class);
        // A null or empty reply returns null, not an empty list.
        if (kinds != null && kinds.length != 0) {
            for (DictionaryTreeContent item : kinds) {
                customerDialogs.add(new CustomerDialog(item.getName(), item.getCustomAttrs()));
            }
            if (kind == KIND_ALL) {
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
        params.putParam("dictFlg", "oaAdviceKind");
        return params.getParams();
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getDictionaryTree.ht";
    }

    public static AdviseKindDialogFragmnet newInstance(int kind) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_KIND, kind);
        AdviseKindDialogFragmnet fragment = new AdviseKindDialogFragmnet();
        fragment.setArguments(args);
        return fragment;
    }
}
