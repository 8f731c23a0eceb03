/*
 * A single-choice picker dialog that loads its options from the server. initData uses mBaseParams
 * when it is a SimpleNetworkCallBackDialogParams, otherwise an empty one. It builds an adapter
 * whose rows show the configured field values, read through LocalSearch. onCreateDialog builds a
 * loading dialog and a list dialog, starts the request and returns the loading dialog. When the
 * response arrives the loading dialog is dismissed; if rows came back, the list dialog is filled
 * and shown, and a tap hands the chosen item to the callback set through setCallBack.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArray;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SimpleNetworkCallBackDialogFragment<T> extends BaseDialogFragment{
    private SimpleNetworkCallBackDialogParams params;

    private ArrayList<T> items;
    private ArrayAdapter<T> adapter;

    private AlertDialog loadingDialog;
    private AlertDialog listDialog;

    private CallBack<T> callBack;

    public SimpleNetworkCallBackDialogFragment() {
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
        // getView is overridden and inflates its own row layout, so the resource given to the
        // super constructor is not what the rows display.
        adapter = new ArrayAdapter<T>(getActivity(), android.R.layout.select_dialog_singlechoice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as is; both text views are rewritten below, so no old
                // values remain.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_right_and_left_text, parent, false);
                }

                TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                TextView tvSubtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
                T item = getItem(position);
                tvTitle.setText(LocalSearch.getFieldValue(item, params.getShowField()));
                tvSubtitle.setText(LocalSearch.getFieldValue(item, params.getShowFieldSecond()));
                // The subtitle is hidden when no second field is configured. Its text is still set
                // from that field just above.
                tvSubtitle.setVisibility(MyStringUtil.isEmptyOrNullText(params.getShowFieldSecond()) ? View.GONE : View.VISIBLE);

                // A hook called after the title text is set; by default it does nothing, and a
                // subclass can restyle the title per item.
                bindItemView(item, tvTitle);
                return convertView;
            }
        };
    }

    /**
     * Called for every row on each getView call, so an override should not keep per-row state.
     */
    public void bindItemView(T item, TextView tvTitle) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_progress, null);
        builder1.setView(view);
        // The fragment shows this loading dialog, because onCreateDialog returns it. The list
        // dialog is a separate dialog, shown later with show().
        loadingDialog = builder1.create();

        listDialog = new AlertDialog.Builder(mActivity)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped position, which indexes items through the adapter.
                        Object selectedObject = adapter.getItem(which);
                        if (callBack != null) {
                            callBack.onSelected((T) selectedObject);
                        }
                    }
                })
                .create();

        // Runs only after both dialogs exist, because the response callbacks dismiss one and show
        // the other.
        loadData();

        return loadingDialog;
    }

    /**
     * Returns this so the call can be chained after construction; it must be called before a tap
     * for the selection to be delivered.
     */
    public SimpleNetworkCallBackDialogFragment setCallBack(CallBack<T> callBack) {
        this.callBack = callBack;
        return this;
    }

    private void loadData() {
        mActivity.volleyPost(params.getUrl(), params.getparameters(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String s) {
                loadingDialog.dismiss();
                // The response is parsed with the configured BaseArray class, and its rows are
                // treated as T without a check.
                ArrayList<T> array = new Gson().fromJson(s, params.getClassOriginal()).getRows();
                // An empty result only shows the no-data toast. The list dialog is never shown,
                // and the loading dialog has already been dismissed.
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
                // On failure only the loading dialog closes; nothing is selected and the callback
                // is not called.
                loadingDialog.dismiss();
            }
        });
    }

    public interface CallBack<T> {
        void onSelected(T object);
    }

    public static SimpleNetworkCallBackDialogParams createParams(String url,  HashMap<String, String> parameters,
                                                                 String showField, Class<? extends BaseArray> classOriginal) {
        // Returns null when the URL, the display field or the response class is missing; the
        // request parameters may be null and are not checked.
        if (MyStringUtil.isEmptyOrNullText(url) || MyStringUtil.isEmptyOrNullText(showField) || classOriginal == null) {
            return null;
        }
        SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
        params.setUrl(url);
        params.setParameters(parameters);
        params.setShowField(showField);
        params.setClassOriginal(classOriginal);
        return params;
    }
}
