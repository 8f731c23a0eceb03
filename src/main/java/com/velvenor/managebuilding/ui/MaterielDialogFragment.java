/*
 * Shows a progress dialog, posts a material-kind tree request through the host BaseVolleyActivity,
 * then swaps the progress dialog for a single-choice list of the results. A tap on a row sends
 * that item to the target fragment's onActivityResult. onCreate reads four string arguments and
 * starts the request. The type argument decides which kind and product flags are sent. Without
 * network, a toast is shown and the fragment closes; an empty result shows a toast and closes the
 * progress dialog.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MaterielLomContent;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;

import org.json.JSONException;

public class MaterielDialogFragment extends DialogFragment {

    /**
     * The progress dialog returned by onCreateDialog; the response callbacks dismiss it.
     */
    private AlertDialog dialog;
    /**
     * The host activity, whose volleyPost sends the request.
     */
    private BaseVolleyActivity activity;
    private ArrayAdapter<MaterielLomContent> adapter;
    /**
     * These four default to "" but are replaced in onCreate by the argument values.
     */
    protected String customerId = "";
    protected String storageId = "";
    protected String kindId = "";
    protected String type = "";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // At first the dialog shows only the progress layout; the list appears in a second dialog.
        builder.setView(getActivity().getLayoutInflater().inflate(R.layout.layout_progress_dialog, null));

        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be a BaseVolleyActivity, or this cast throws.
        activity = (BaseVolleyActivity) getActivity();
        customerId = (String) getArguments().getSerializable("customerId");
        storageId = (String) getArguments().getSerializable("storageId");
        kindId = (String) getArguments().getSerializable("kindId");
        type = (String) getArguments().getSerializable("type");
        // The request is sent here, before super.onCreate and before the progress dialog is built.
        loadMaterialKinds();
        super.onCreate(savedInstanceState);
    }

    //获取物料分类
    private void loadMaterialKinds() {
        // Without network, a toast is shown, no request is sent and the fragment is dismissed.
        if (!MyUtils.isNetworkAvailable((Context) getActivity())) {
            Toast.makeText(getActivity(), R.string.noNetwork, Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            String url = ApiConst
                    .buildUrl("/ZTree/TreeNodeData/getMaterialKindTree.ht");

            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("memberCode",
                    CurrentUser.newInstance(getActivity()).getMemberCode());
            paramsNotEmpty.putParam("dataStatus", "publish");

            // TextUtils.isEmpty is true for null as well, so a missing customerId or storageId is
            // sent as "".
            if (TextUtils.isEmpty(customerId)) {
                paramsNotEmpty.putParam("customerId", "");
            } else {
                paramsNotEmpty.putParam("customerId", customerId);
            }
            if (TextUtils.isEmpty(storageId)) {
                paramsNotEmpty.putParam("storageId", "");
            } else {
                paramsNotEmpty.putParam("storageId", storageId);
            }
            // Type "0" asks for kinds only, limited to the last level; "1" asks for products
            // without kinds; any other value sends none of these flags.
            if (type.equals("0")) {
                paramsNotEmpty.putParam("ifContainProduct", "false");
                paramsNotEmpty.putParam("ifContainKind", "true");
                paramsNotEmpty.putParam("ifLastKind", "true");
            } else if (type.equals("1")) {
                paramsNotEmpty.putParam("ifContainProduct", "true");
                paramsNotEmpty.putParam("ifContainKind", "false");
            }
            // kindId is sent as given, without the "" handling applied to customerId and
            // storageId.
            paramsNotEmpty.putParam("materialKindCodeLike", kindId);
            activity.volleyPost(url, paramsNotEmpty.getParams(),
                    new VolleyResponse() {
                        @Override
                        public void onVolleyResponse(String response) throws JSONException {
                            ArrayList<MaterielLomContent> customers = parseContents(response);

                            // parseContents returns null for an empty result, so both null and
                            // size 0 lead to the empty message.
                            if ((customers == null) || (customers.size() == 0)) {
                                showEmptyMessage();

                                dialog.dismiss();
                            } else {
                                showContents(customers);
                            }
                        }

                        @Override
                        public void onVolleyError(VolleyError error) {
                            // On a network error the progress dialog closes and no message is
                            // shown.
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Protected, so a subclass can replace the empty-result toast.
     */
    protected void showEmptyMessage() {
        Toast.makeText(getActivity(), 2131297089, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null, not an empty list, when the response parses to null or an empty array; e.g.
     * "[]" gives null, and two objects give a list of two.
     */
    public ArrayList<MaterielLomContent> parseContents(String response) {
        ArrayList<MaterielLomContent> customerCotents = new ArrayList<>();
        Gson gson = new Gson();
        MaterielLomContent[] content = gson.fromJson(response, MaterielLomContent[].class);
        if (content == null || content.length == 0) {
            customerCotents = null;
        } else {
            for (MaterielLomContent contents : content) {
                customerCotents.add(contents);
            }
        }
        return customerCotents;
    }


    private void showContents(ArrayList<MaterielLomContent> customerCotents) {
        // The progress dialog closes before the list dialog is built as a separate AlertDialog.
        dialog.dismiss();
        if (adapter == null) {
            // When the fragment is no longer attached, getActivity is null and no list is shown.
            if (getActivity() == null)
                return;
            // The adapter is built once; later calls clear it and refill it with the new items.
            adapter = new ArrayAdapter<MaterielLomContent>(getActivity(),
                    android.R.layout.select_dialog_singlechoice, customerCotents) {
                @Override
                public View getView(int position, View convertView,
                                    ViewGroup parent) {
                    // getView inflates its own rows, so the layout passed to the constructor is
                    // not used for these rows.
                    final MaterielLomContent c = getItem(position);

                    // Recycled rows are reused; only new rows are inflated.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext())
                                .inflate(android.R.layout.simple_list_item_1, parent,
                                        false);
                    }
                    TextView txtView = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    // Each row shows only the item's name.
                    txtView.setText(c.getName());

                    return convertView;
                }
            };
        } else {
            adapter.clear();
            adapter.addAll(customerCotents);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        dialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position in the adapter.
                MaterielLomContent content = adapter.getItem(which);
                // When no target fragment is set, the tap only closes the list dialog.
                if (getTargetFragment() != null) {

                    Intent i = new Intent();
                    // Receivers must read the item under this exact key.
                    i.putExtra("com.velvenor.managebuilding.ui.extra_value", content);
                    LogUtil.logWarn("customerDialog===" + content);
                    // Calls the target's onActivityResult directly, with the request code set on
                    // this fragment.
                    getTargetFragment().onActivityResult(
                            getTargetRequestCode(), Activity.RESULT_OK, i);
                }
            }
        });
        AlertDialog dialog1 = dialogBuilder.create();
        dialog1.show();
    }
}
