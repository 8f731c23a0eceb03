/*
 * Loads items of any type from a network request and offers them in a single-choice list dialog.
 * `initData` creates the empty backing list and an adapter that labels rows with `showName`.
 * `onCreateDialog` then builds a progress dialog and a list dialog, starts the request and returns
 * the progress dialog as the fragment's own dialog. On a response, the progress dialog closes and
 * the parsed items either fill the list and show the list dialog or produce a toast. A tapped item
 * goes only to `Callback`.
 */
package com.velvenor.managebuilding.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.velvenor.managebuilding.ui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public abstract class BaseNetworkNewDialogFragment<T> extends BaseDialogFragment {
    private ArrayAdapter<T> mAdapter;
    private Callback<T> mCallback;
    private AlertDialog mDialog;
    private ArrayList<T> mList;
    private AlertDialog mProgressDialog;

    public BaseNetworkNewDialogFragment<T> setCallBack(Callback<T> callBack) {
        mCallback = callBack;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter wraps `mList`, so refilling `mList` and calling `notifyDataSetChanged`
        // updates the rows.
        mList = new ArrayList<>();
        mAdapter = new ArrayAdapter<T>(getActivity(),
                android.R.layout.select_dialog_singlechoice, mList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                T t = getItem(position);
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext())
                            .inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                // Every row uses `simple_list_item_1` with the `showName` text, so the
                // single-choice layout given to the constructor is not what draws the rows.
                TextView textLabelTv = (TextView) convertView
                        .findViewById(android.R.id.text1);
                textLabelTv.setText(showName(t));
                return convertView;
            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_progress_bar, null);
        builder.setView(view);
        mProgressDialog = builder.create();

        // `mAdapter` must already exist, so `initData` has to run before `onCreateDialog`.
        // `mActivity` is inherited from `BaseDialogFragment`. This dialog is built now but only
        // shown once data arrives.
        mDialog = new AlertDialog.Builder(mActivity)
                .setAdapter(mAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        T t = mAdapter.getItem(which);
                        if (mCallback != null) {
                            mCallback.select(t);
                        }
                    }
                })
                .create();
        // The request starts only after both dialogs exist, so the response handler can always
        // dismiss one and show the other.
        volleyPost();
        return mProgressDialog;
    }

    private void volleyPost() {
        String url = ApiConst.buildUrl(getUrl());
        HashMap<String, String> parameters = getparameters();
        VolleyResponse response = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                ArrayList<T> list = resolveResponse(result);
                // The progress dialog closes on every successful response, before the list is
                // checked.
                mProgressDialog.dismiss();

                if (list.size() == 0) {
                    emptyToast();
                } else {
                    // Each response replaces the earlier items instead of adding to them.
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mDialog.show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // On an error, the progress dialog closes with no message and the list dialog is
                // never shown.
                mProgressDialog.dismiss();
            }
        };
        mActivity.volleyPost(url, parameters, response);
    }

    /**
     * Provides the row text for each item in the list dialog.
     */
    protected abstract String showName(T t);

    public abstract String getUrl();

    public abstract ArrayList<T> resolveResponse(String response);

    public HashMap<String, String> getparameters() {
        return new HashMap<>();
    }

    protected void emptyToast() {
        Toast.makeText(getActivity(), R.string.noData, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the tapped item. No result is sent to a target fragment.
     */
    public interface Callback<T> {
        void select(T t);
    }
}
