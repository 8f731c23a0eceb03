/*
 * Supplies a network-backed picker dialog of flow types. newInstance packs an origin code and an
 * approve code into the arguments, and onCreate reads them back. getUrl turns the two codes into a
 * request path, and resolveResponse maps the returned JSON array into CustomerDialog entries of
 * type name and node path. The argument keys in newInstance and onCreate must stay identical.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.FlowTypeContent;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class FlowTypeDialogFragment extends BaseNetworkDialogFragment {

    private int fromType;
    private String approveCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so both fields are already set if the base
        // class uses getUrl during its own onCreate. This relies on the arguments set by
        // newInstance; without them getArguments returns null.
        fromType = getArguments().getInt("com.velvenor.palmstudysystem.ui.FlowTypeDialogFragment.EXTRA_FROM");
        approveCode = getArguments().getString("com.velvenor.palmstudysystem.ui.FlowTypeDialogFragment.EXTRA_IF_APPROVE_CODE");
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        ArrayList<CustomerDialog> dialogList = new ArrayList<>();
        Gson gson = new Gson();
        FlowTypeContent[] objs = gson.fromJson(response, FlowTypeContent[].class);
        // A null parse, such as from an empty response, and an empty array such as "[]" both yield
        // null rather than an empty list, so callers must handle null.
        if (objs == null || objs.length == 0) {
            dialogList = null;
        } else {
            for (FlowTypeContent obj : objs) {
                dialogList.add(new CustomerDialog(obj.getTypeName(), obj.getNodePath()));
            }
        }
        return dialogList;
    }

    @Override
    public String getUrl() {
        String url = "";
        // Origin codes 0 to 3 each select one endpoint; any other value returns the empty string
        // as the path.
        switch (fromType) {
            case 0:
                url = "/platform/system/globalType/forPending.ht?catKey=FLOW_TYPE";
                break;
            case 1:
                // the approve code picks which approval list the flow types come from
                if (MyStringUtil.equalsTrimmed("0", approveCode)) {
                    url = "/platform/system/globalType/getByCatKeyForBpmCompleted.ht?catKey=FLOW_TYPE";
                } else if (MyStringUtil.equalsTrimmed("-1", approveCode)) {
                    url = "/platform/system/globalType/getAllByCatKeyForBpm.ht?catKey=FLOW_TYPE";
                } else {
                    url = "/platform/system/globalType/getByCatKeyForBpmAlready.ht?catKey=FLOW_TYPE";
                }
                break;
            case 2:
                url = "/platform/system/globalType/getByCatKeyForBpmMyRequest.ht?catKey=FLOW_TYPE";
                break;
            case 3:
                url = "/platform/system/globalType/getByCatKeyForBpmMyCompleted.ht?catKey=FLOW_TYPE";
                break;
            default:
                break;
        }
        return url;
    }

    public static FlowTypeDialogFragment newInstance(int from, String approveCode) {
        FlowTypeDialogFragment fragment = new FlowTypeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("com.velvenor.palmstudysystem.ui.FlowTypeDialogFragment.EXTRA_FROM", from);
        bundle.putString("com.velvenor.palmstudysystem.ui.FlowTypeDialogFragment.EXTRA_IF_APPROVE_CODE", approveCode);
        fragment.setArguments(bundle);
        return fragment;
    }
}
