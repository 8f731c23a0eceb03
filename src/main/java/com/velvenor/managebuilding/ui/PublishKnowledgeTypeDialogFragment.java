/*
 * Supplies the list for a network dialog base class: getUrl and getparameters describe the
 * request, and resolveResponse turns the JSON reply into name/code pairs. The kind type passed to
 * newInstance decides which endpoint is used and which kindCode filter is sent. resolveResponse
 * keeps only the top-level kinds, using each kind's name and custom attributes.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.PublishKnowledgeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 显示公文类别
 */

public class PublishKnowledgeTypeDialogFragment extends BaseNetworkDialogFragment {


    /**
     * The kind type is read before super.onCreate, so it is already set for any base-class setup
     * that runs during onCreate.
     */
    private int kindType;
    /**
     * The kind type constants are: 0 loads every kind, 1 loads company announcements, and 2 loads
     * external documents.
     */
    protected static int kindTypeNone = 0;//需要全部
    protected static int kindTypeQygg = 1;//企业公告
    protected static int kindTypeWbgw = 2;//外部公文


    @Override
    public void onCreate(Bundle savedInstanceState) {
        kindType = getArguments().getInt("com.velvenor.managebuilding.ui.PublishKnowledgeTypeDialogFragment");
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String arg0) {
        // Returns null when the list is missing or empty, or when parsing throws. Otherwise it
        // returns one entry per top-level kind, with its name and its custom attributes as the
        // code.
        ArrayList<CustomerDialog> customerDialogList = new ArrayList<>();
        try {
            List<PublishKnowledgeType.KnowLedgeTypeDetail> knowLedgeTypeDetailList;

            knowLedgeTypeDetailList = new Gson().fromJson(arg0, PublishKnowledgeType.class)
                                                .getKnowledgeKindList();
            if (knowLedgeTypeDetailList != null && 0 != knowLedgeTypeDetailList.size()) {
                for (int index = 0; index < knowLedgeTypeDetailList.size(); index++) {//只需要一层
                    CustomerDialog kindCustomerDialog;

                    kindCustomerDialog = new CustomerDialog(knowLedgeTypeDetailList.get(index).getName(),
                            knowLedgeTypeDetailList.get(index).getCustomAttrs());
                    customerDialogList.add(kindCustomerDialog);
                }

            } else {
                customerDialogList = null;
            }
        } catch (Exception e) {
            customerDialogList = null;
        }

        return customerDialogList;
    }

    @Override
    public String getUrl() {
        // Type 2 uses the second tree endpoint, and every other type uses the default one.
        return kindTypeWbgw == kindType ? "/ZTree/TreeNodeData/getKnowledgeKindTree2.ht" : "/ZTree/TreeNodeData/getKnowledgeKindTree.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("type", "mobile");
        String memberCode = CurrentUser.newInstance(getActivity())
                                       .getMemberCode();
        parameters.put("memberCode", memberCode);
        // Type 1 sends the member code plus "-ZSLB-QYGG", type 0 sends an empty kindCode, and type
        // 2 sends the member code plus "-ZSLB-WBGW". Any other type sends no kindCode.
        if (kindTypeQygg == kindType) {
            parameters.put("kindCode", memberCode + "-ZSLB-QYGG");
        } else if (kindTypeNone == kindType) {
            parameters.put("kindCode", "");
        } else if (kindTypeWbgw == kindType) {
            parameters.put("kindCode", memberCode + "-ZSLB-WBGW");
        }
        parameters.put("dataStatus", "publish");
        return parameters;
    }

    public static PublishKnowledgeTypeDialogFragment newInstance(int kindType) {

        Bundle args = new Bundle();
        // The key must match the one onCreate reads, or the kind type falls back to 0.
        args.putInt("com.velvenor.managebuilding.ui.PublishKnowledgeTypeDialogFragment", kindType);
        PublishKnowledgeTypeDialogFragment fragment = new PublishKnowledgeTypeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
