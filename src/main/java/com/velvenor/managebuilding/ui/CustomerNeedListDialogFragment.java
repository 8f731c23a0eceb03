/*
 * Loads the need list for one customer, lets the user pick one need and returns the full
 * CustomerNeed to the target fragment. newInstance stores the customer id in the arguments, and
 * onCreate reads it back and posts the request. The response either closes the loading dialog with
 * an empty-list toast or replaces it with a single-choice list of need product descriptions. The
 * needs field and the adapter share one order, so a clicked position maps straight to its need.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.entity.CustomerNeedOriginal;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 类的功能描述:Loading提示以及简单dialog显示
 */
public class CustomerNeedListDialogFragment extends DialogFragment {

    protected final static String TAG = BaseNetworkDialogFragment.class.getSimpleName();
    private BaseVolleyActivity activity;
    private AlertDialog dialog;
    private ArrayAdapter<CustomerDialog> adapter; //选项数据适配器
    /**
     * Overwritten by each parse and indexed by the click listener with the adapter position.
     */
    private List<CustomerNeed> needs = new ArrayList<>();
    /**
     * Set in onCreate from the arguments and sent as the customerId request parameter.
     */
    private String customerId;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The empty layout serves as a loading placeholder until the response arrives.
        View emptyView = inflater.inflate(R.layout.dialog_empty, null);
        builder.setView(emptyView);
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        activity = (BaseVolleyActivity) getActivity();
        // This must run before requestList because buildParams reads the field, and the fragment
        // must be created through newInstance so that getArguments is not null.
        customerId = getArguments().getString("com.velvenor.managebuilding.ui.CustomerNeedListDialogFragment.extra_value");
        requestList();
        super.onCreate(savedInstanceState);
    }

    private void requestList() {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain/getList_andriod.ht");
        HashMap<String, String> params = buildParams();
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                ArrayList<CustomerDialog> choices = parseResponse(response);
                // An absent or empty list of needs gives a toast and closes the loading dialog
                // without showing any choices.
                if (choices == null || choices.size() == 0) {
                    showEmptyMessage();
                    dialog.dismiss();
                } else {
                    showChoices(choices);
                }
            }

            // On an error the loading dialog is closed.
            @Override
            public void onVolleyError(VolleyError error) {
                dialog.dismiss();
            }
        });
    }

    public HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        // The only filter sent is the customer chosen by the caller.
        params.put("customerId", customerId);
        return params;
    }

    protected void showEmptyMessage() {
        Toast.makeText(getActivity(), R.string.toast_list_empty, Toast.LENGTH_SHORT)
                .show();
    }

    public ArrayList<CustomerDialog> parseResponse(String response) {
        ArrayList<CustomerDialog> customerDialogs = new ArrayList<>();
        Gson gson = new Gson();
        CustomerNeedOriginal original = gson.fromJson(response, CustomerNeedOriginal.class);
        // Needs are stored before the empty check, so the click listener reads the latest
        // response.
        needs = original.getRows();
        if (needs == null || needs.size() == 0) {
            customerDialogs = null;
            return customerDialogs;
        }
        for (int i = 0; i < needs.size(); i++) {
            // Each need becomes a display pair of its product description and id, in list order,
            // so for three needs the labels at positions 0 to 2 match needs.get(0) to
            // needs.get(2).
            customerDialogs.add(new CustomerDialog(needs.get(i).getNeedProductDesc(), needs.get(i).getId()));
        }
        return customerDialogs;
    }

    private void showChoices(ArrayList<CustomerDialog> choices) {
        // The loading dialog is closed before the list dialog below is shown.
        dialog.dismiss();
        if (adapter == null) {
            // With no attached activity there is no context to build the adapter, so no list
            // appears.
            if (getActivity() == null) return;
            adapter = new ArrayAdapter<CustomerDialog>(
                    getActivity(),
                    android.R.layout.select_dialog_singlechoice,
                    choices) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    CustomerDialog item = getItem(position);
                    View view;
                    if (convertView == null) {
                        // Rows use simple_list_item_1 instead of the single-choice layout given to
                        // the constructor, and the description is rendered as HTML.
                        view = LayoutInflater.from(getContext())
                                .inflate(android.R.layout.simple_list_item_1, parent, false);
                    } else {
                        view = convertView;
                    }
                    ((TextView) view.findViewById(android.R.id.text1)).setText(
                            Html.fromHtml(item.getName()));
                    return view;
                }
            };
        } else {
            // A repeated response keeps the adapter and replaces its items.
            adapter.clear();
            adapter.addAll(choices);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CustomerDialog customerDialog = adapter.getItem(which);
                // The returned extra is the whole CustomerNeed at that position, not the display
                // pair.
                CustomerNeed item = needs.get(which);
                // Without a target fragment the click sends nothing; otherwise the need goes to
                // the target's onActivityResult with its request code and RESULT_OK.
                if (getTargetFragment() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("com.velvenor.managebuilding.ui.CustomerNeedListDialogFragment.extra_value", item);
                    LogUtil.logWarn("customerDialog===" + customerDialog);
                    getTargetFragment()
                            .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static CustomerNeedListDialogFragment newInstance(String customerId)
    {
        // The argument key is the same one that onCreate reads back.
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.CustomerNeedListDialogFragment.extra_value", customerId);
        CustomerNeedListDialogFragment dialog = new CustomerNeedListDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }
}
