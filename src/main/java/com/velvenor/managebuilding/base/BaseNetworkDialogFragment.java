/*
 * Fetches a list of `CustomerDialog` entries over the network and lets the user pick one.
 * `onCreate` starts a POST through the hosting `BaseVolleyActivity`, while `onCreateDialog` shows
 * a progress dialog. The subclass turns the response text into entries with `resolveResponse`. An
 * empty result shows a toast and closes the progress dialog. Otherwise `setAdapter` closes it and
 * opens a separate list dialog whose tapped entry goes to `CallBack` and then to the target
 * fragment.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

@Deprecated
public abstract class BaseNetworkDialogFragment extends DialogFragment {
    public static final String EXTRA_VALUE = "com.velvenor.managebuilding.ui.extra_value";
    protected static final String TAG = BaseNetworkDialogFragment.class.getSimpleName();
    private CallBack mCallBack;
    private ArrayAdapter<CustomerDialog> mAdapter;
    private BaseVolleyActivity mActivity;
    private AlertDialog mDialog;

    public BaseNetworkDialogFragment setCallBack(CallBack CallBack) {
        mCallBack = CallBack;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hosting activity must be a `BaseVolleyActivity`; any other type fails this cast.
        mActivity = (BaseVolleyActivity) getActivity();
        // The request starts in `onCreate`, before `onCreateDialog` has created `mDialog`.
        volleyPost();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_progress_bar, null);
        builder.setView(view);
        mDialog = builder.create();
        return mDialog;
    }

    private void volleyPost() {
        // Subclasses provide the path through `getUrl` and may override `getparameters`; the
        // default sends no parameters.
        String url = ApiConst.buildUrl(getUrl());
        HashMap<String, String> parameters = getparameters();
        VolleyResponse response = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                ArrayList<CustomerDialog> list = resolveResponse(result);
                // Null and empty results are handled the same way: a toast, then closing the
                // progress dialog.
                if (list == null || list.size() == 0) {
                    emptyToast();
                    mDialog.dismiss();
                } else {
                    setAdapter(list);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Errors are only logged; the user just sees the progress dialog close.
                LogUtil.logWarn("volleyError===" + error);
                mDialog.dismiss();
            }
        };
        mActivity.volleyPost(url, parameters, response);
    }

    public abstract String getUrl();

    public abstract ArrayList<CustomerDialog> resolveResponse(String response);

    public HashMap<String, String> getparameters() {
        return new HashMap<>();
    }

    protected void emptyToast() {
        Toast.makeText(getActivity(), R.string.noData, Toast.LENGTH_SHORT).show();
    }

    /**
     * The progress dialog closes first. If the fragment is no longer attached and no adapter
     * exists yet, nothing more is shown.
     */
    private void setAdapter(ArrayList<CustomerDialog> list) {
        mDialog.dismiss();
        if (mAdapter == null) {
            if (getActivity() == null) {
                return;
            }
            // The resource passed here is never used to draw rows, because `getView` always
            // inflates `simple_list_item_1`. Rows therefore show plain text without a radio
            // button.
            mAdapter = new ArrayAdapter<CustomerDialog>(getActivity(),
                    android.R.layout.select_dialog_singlechoice, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    CustomerDialog customerDialog = getItem(position);
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext())
                                .inflate(android.R.layout.simple_list_item_1, parent, false);
                    }
                    TextView textLabelTv = (TextView) convertView
                            .findViewById(android.R.id.text1);
                    if (customerDialog == null || customerDialog.getName() == null) {
                        textLabelTv.setText("");
                    } else {
                        // The name is parsed as HTML, so markup in it shows as styled text. A null
                        // entry or a null name shows an empty row.
                        textLabelTv.setText(Html.fromHtml(customerDialog.getName()));
                    }
                    return convertView;
                }
            };
        } else {
            // A reused adapter gets the new entries in place. A new list dialog is still built on
            // every call.
            mAdapter.clear();
            mAdapter.addAll(list);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setAdapter(mAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An `AlertDialog` built with `setAdapter` closes itself after an item is tapped.
                // This handler only passes on the choice.
                CustomerDialog customerDialog = mAdapter.getItem(which);
                if (mCallBack != null) {
                    mCallBack.select(customerDialog);
                }
                // Without a target fragment, only the callback receives the choice.
                if (getTargetFragment() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_VALUE, customerDialog);
                LogUtil.logWarn("customerDialog===" + customerDialog);
                getTargetFragment()
                        .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        });
        builder.create().show();
    }

    /**
     * Receives the tapped entry before any target fragment does.
     */
    public interface CallBack {
        void select(CustomerDialog customerDialog);
    }
}
