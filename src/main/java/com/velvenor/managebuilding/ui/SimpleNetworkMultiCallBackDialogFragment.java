/*
 * A multi-choice picker dialog that loads its options from the server. It follows the same loading
 * flow as the single-choice picker: a loading dialog is returned, the request fills the items, and
 * a list dialog is shown when rows arrive. Rows display only the first configured field, in text1
 * of the layout from getItemLayoutId. The list is in multiple-choice mode, so taps only toggle
 * checks. OK passes the checked items to the callback, and Cancel closes without calling it.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;

public class SimpleNetworkMultiCallBackDialogFragment<T> extends BaseDialogFragment{
    private SimpleNetworkCallBackDialogParams params;

    private ArrayList<T> items;
    private ArrayAdapter<T> adapter;

    private AlertDialog loadingDialog;
    private AlertDialog listDialog;

    private CallBack<T> callBack;

    private AbsListView listView;

    public SimpleNetworkMultiCallBackDialogFragment() {
    }

    @Override
    public void initData() {
        super.initData();
        if (mBaseParams instanceof SimpleNetworkCallBackDialogParams) {
            params = (SimpleNetworkCallBackDialogParams) mBaseParams;
        } else {
            params = new SimpleNetworkCallBackDialogParams();
        }

        items = new ArrayList<T>();
        adapter = new ArrayAdapter<T>(getActivity(), android.R.layout.simple_list_item_multiple_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // getItemLayoutId decides the row layout, and that layout must contain
                    // android.R.id.text1 or setText fails.
                    convertView = LayoutInflater.from(getContext()).inflate(getItemLayoutId(), parent, false);
                }

                TextView tvTitle = (TextView) convertView.findViewById(android.R.id.text1);

                T item = getItem(position);

                tvTitle.setText(LocalSearch.getFieldValue(item, params.getShowField()));

                return convertView;
            }
        };

    }

    /**
     * Subclasses may override this; the default is the platform's multiple-choice row, which shows
     * the checked state.
     */
    protected int getItemLayoutId() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        builder1.setView(view);
        loadingDialog = builder1.create();

        // No click listener is given, so taps only change the checked state and do not close the
        // dialog.
        listDialog = new AlertDialog.Builder(mActivity)
                .setAdapter(adapter, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no rows loaded, OK closes the dialog without calling the callback.
                        if (adapter.getCount() < 1) {
                            return;
                        }

                        ArrayList<T> resultList = new ArrayList<T>();

                        // Walks from the last row to the first, so the result is in reverse
                        // display order. Checked positions 0 and 2 give the list [item 2, item 0].
                        for (int i = adapter.getCount() - 1; i >= 0; i--) {
                            // List view positions match indexes in items because the adapter is
                            // backed by that list.
                            if (listView.isItemChecked(i)) {
                                resultList.add(items.get(i));
                            }
                        }

                        if (callBack != null) {
                            callBack.onSelected(resultList);
                        }
                    }
                })
                .create();

        // The list view exists once create() has run; multiple choice mode lets isItemChecked
        // report several rows.
        listView = listDialog.getListView();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        loadData();

        return loadingDialog;
    }

    public SimpleNetworkMultiCallBackDialogFragment setCallBack(CallBack<T> callBack) {
        this.callBack = callBack;
        return this;
    }

    private void loadData() {
        mActivity.volleyPost(params.getUrl(), params.getparameters(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String s) throws JSONException {
                loadingDialog.dismiss();
                // Rows are read from the configured BaseArray class and treated as T without a
                // check.
                ArrayList<T> array = new Gson().fromJson(s, params.getClassOriginal()).getRows();
                // An empty result only shows the no-data toast, and the list dialog is not shown.
                if (array.size() == 0) {
                    ToastUtil.showResToast(R.string.noData);
                } else {
                    items.clear();
                    items.addAll(array);
                    adapter.notifyDataSetChanged();
                    listDialog.show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                // On failure only the loading dialog closes, and the callback is not called.
                loadingDialog.dismiss();
            }
        });
    }
    
    public interface CallBack<T> {
        /**
         * Receives every checked item, or an empty list when OK is pressed with nothing checked.
         */
        void onSelected(ArrayList<T> objectList);
    }
}
