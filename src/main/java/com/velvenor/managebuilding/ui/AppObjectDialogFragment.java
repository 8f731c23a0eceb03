/*
 * Dialog that fetches an organization tree from the server and turns its rows into CustomerDialog
 * choices. newInstance stores the type in the arguments, and onCreate reads it back. getparameters
 * then adds flags by type: both the finance-department and company types send ifRoleTypeFlag "F",
 * and company also sends ifNodeFlag "T". resolveResponse maps each row's name and custom
 * attributes into one CustomerDialog.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;

import com.google.gson.Gson;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.entity.AppObjectOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;

import java.util.ArrayList;
import java.util.HashMap;

public class AppObjectDialogFragment extends BaseNetworkDialogFragment {

    /**
     * These are the type values getparameters compares against. Any other type, dept included,
     * sends only the base parameters.
     */
    protected static String TYPE_COMPANY = "company", TYPE_DEPT = "dept", TYPE_FINANCE_DEPT = "FINANCE_DEPT";
    protected static String EXTRA_TYPE = "com.velvenor.managebuilding.ui.AppObjectDialogFragment.EXTRA_TYPE";
    private String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        type = getArguments().getString(EXTRA_TYPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ArrayList<CustomerDialog> resolveResponse(String response) {
        AppObjectOriginal original = new Gson().fromJson(response, AppObjectOriginal.class);
        ArrayList<CustomerDialog> items = new ArrayList<>();
        // If parsing gives null, or rows is absent or empty, the method returns null rather than
        // an empty list, so callers must treat null as no items.
        ArrayList<DictionaryTreeContent> rows = original == null ? null : original.getRows();
        if (rows != null && rows.size() != 0) {
            for (int i = 0; i < rows.size(); i++) {
                CustomerDialog customerDialog = new CustomerDialog(rows.get(i).getName(), rows.get(i).getCustomAttrs());
                items.add(customerDialog);
            }
        } else items = null;
        return items;
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        map.put("type", "mobile");
        map.put("async", "true");
        map.put("ifContainStaff", "false");
        // Sent as one string holding three quoted codes separated by commas.
        map.put("orgStyles", "'001','002','003'");
        if (TYPE_FINANCE_DEPT.equals(type)) {
            map.put("ifRoleTypeFlag", "F");
        }
        if (TYPE_COMPANY.equals(type)) {
            map.put("ifNodeFlag", "T");
            map.put("ifRoleTypeFlag", "F");
        }
        return map;
    }

    @Override
    public String getUrl() {
        return "/ZTree/TreeNodeData/getSubOrgStaffCheckedTree.ht";
    }

    protected static AppObjectDialogFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TYPE, type);
        AppObjectDialogFragment fragment = new AppObjectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
