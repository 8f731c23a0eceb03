/*
 * Shows a multi-select list of work types loaded from the dictionary tree and passes the checked
 * nodes to a callback. onCreateDialog builds a loading dialog and a list dialog around the adapter
 * from initData, starts the request, and returns only the loading dialog. The response fills the
 * shared nodes list, refreshes the adapter and shows the list dialog. Read-only params limit the
 * list to nodes whose custom attribute starts with "03". The OK button refuses a selection that
 * combines "0101" with any other type.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

public class WorkTypeMultiCallBackDialogFragment extends BaseDialogFragment {

    /**
     * This is the dialog the fragment itself shows. It is dismissed when the request ends, whether
     * it succeeds or fails.
     */
    private AlertDialog loadingDialog;
    /**
     * Shown directly by the response handler, not through the fragment, and only when at least one
     * node was loaded.
     */
    private AlertDialog selectDialog;
    private CallBack<ZTreeNode> callBack;
    private ArrayAdapter<ZTreeNode> adapter;
    /**
     * Backing list of the adapter. Index i here is row i of the list view, which the OK handler
     * relies on when it maps checked rows to nodes.
     */
    private ArrayList<ZTreeNode> nodes;
    private boolean readOnly;
    private AbsListView listView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(mActivity.getLayoutInflater().inflate(R.layout.dialog_loading, null));
        loadingDialog = builder.create();

        // The adapter must already exist here, so initData has to run before onCreateDialog. The
        // null item listener means a tap only toggles the row's check.
        selectDialog = new AlertDialog.Builder(mActivity)
                .setAdapter(adapter, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positions are walked from last to first, so the callback gets the nodes
                        // in reverse display order. For example, checked rows 0 and 2 give [node
                        // 2, node 0]. If rows exist but none is checked, an empty list is passed.
                        if (adapter.getCount() >= 1) {
                            ArrayList<ZTreeNode> list = new ArrayList<>();
                            for (int i = adapter.getCount() - 1; i >= 0; i--) {
                                if (listView.isItemChecked(i)) {
                                    list.add(nodes.get(i));
                                }
                            }

                            // The project manager work type may only be chosen on its own
                            if (list.size() >= 2) {
                                // The rule is checked only when two or more nodes are picked, so
                                // "0101" alone passes. Returning early skips the callback.
                                for (ZTreeNode ztreeNode : list) {
                                    if (MyStringUtil.equalsTrimmedIgnoreCase("0101", ztreeNode.getCustomAttrs())) {
                                        ToastUtil.showToast("选择项目经理时,不可同时选择其他工种");
                                        return;
                                    }
                                }
                            }

                            // Without a callback, the selection is dropped.
                            if (callBack != null) {
                                callBack.select(list);
                            }
                        }
                    }
                })
                .create();
        listView = selectDialog.getListView();
        // Multiple-choice mode lets isItemChecked report each row's own state to the OK handler.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        loadTreeData();
        // The list dialog stays hidden until loadTreeData's response shows it.
        return loadingDialog;
    }

    public WorkTypeMultiCallBackDialogFragment setCallBack(CallBack<ZTreeNode> callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public void initData() {
        super.initData();
        nodes = new ArrayList<>();
        // mBaseParams must be non-null here; createParams builds a suitable one.
        readOnly = mBaseParams.isReadOnly();
        // The resource id 0 is unused because getView inflates its own row layout.
        adapter = new ArrayAdapter<ZTreeNode>(mActivity, 0, nodes) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
                }

                final CheckedTextView checkedTextView = (CheckedTextView) convertView.findViewById(android.R.id.text1);

                ZTreeNode item = getItem(position);
                if (item != null) {
                    checkedTextView.setText(item.getName());

                    String customAttrs = item.getCustomAttrs();
                    // Rows whose custom attribute is longer than two characters, such as "0101",
                    // get normal text and the theme's check mark. Shorter codes, such as "01", get
                    // small gray text and no mark. Setting such a row clickable lets it take the
                    // touch, so the list never checks it. Both branches reset every property
                    // because recycled views keep the settings of their last row.
                    if (customAttrs != null && customAttrs.length() > 2) {
                        checkedTextView.setTextSize(15.0f);
                        checkedTextView.setTextColor(mActivity.getResources().getColor(R.color.textColor));

                        TypedValue value = new TypedValue();
                        mActivity.getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, value, true);
                        checkedTextView.setCheckMarkDrawable(value.resourceId);
                        checkedTextView.setClickable(false);
                    } else {
                        checkedTextView.setTextSize(13.0f);
                        checkedTextView.setTextColor(mActivity.getResources().getColor(R.color.gray));
                        checkedTextView.setCheckMarkDrawable(null);
                        checkedTextView.setClickable(true);
                    }
                }
                return convertView;
            }
        };
    }

    private void loadTreeData() {
        String url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTreeMobile.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("dictFlg", "projectTrade");
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // Dismissed first so the spinner goes away whatever the reply holds.
                loadingDialog.dismiss();

                Gson gson = new Gson();
                ZTreeNodeListOriginal original = gson.fromJson(response, ZTreeNodeListOriginal.class);
                ArrayList<ZTreeNode> nodeList = original.getRows();
                // In read-only mode only nodes whose custom attribute starts with "03" are kept.
                // Nodes with a null attribute are dropped too.
                if (readOnly) {
                    ArrayList<ZTreeNode> list = new ArrayList<>();
                    for (ZTreeNode node : nodeList) {
                        if (node.getCustomAttrs() != null && node.getCustomAttrs().startsWith("03")) {
                            list.add(node);
                        }
                    }
                    nodeList = list;
                }
                // An empty result shows an error toast and the list never opens. The loading
                // dialog is already gone by then.
                if (nodeList.size() == 0) {
                    ToastUtil.showResToast(R.string.errorLoadData);
                } else {
                    // Clearing first means a repeated load replaces the rows instead of appending
                    // duplicates.
                    nodes.clear();
                    nodes.addAll(nodeList);
                    adapter.notifyDataSetChanged();
                    selectDialog.show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // On a network error the dialog just closes and no message is shown.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Receives every checked node at once when OK is pressed and the selection is accepted.
     */
    public interface CallBack<T> {
        void select(ArrayList<T> list);
    }

    /**
     * Builds the params initData reads. true restricts the list to the "03" group.
     */
    public static BaseParams createParams(boolean readOnly) {
        BaseParams params = new BaseParams();
        params.setReadOnly(readOnly);
        return params;
    }


}
