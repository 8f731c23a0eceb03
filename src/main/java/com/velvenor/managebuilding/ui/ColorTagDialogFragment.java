/*
 * Lets the user choose a colour tag, or create a new one, and returns the chosen tag node to the
 * target fragment. onCreateDialog hands the fragment manager a loading dialog and starts
 * loadTagTree. When the response arrives, the loading dialog is swapped for tagListDialog, whose
 * adapter is filled from the response rows. Tapping a tag returns it through returnTagNode. The
 * add button opens colorPickerDialog, where submitTag checks the colour and name, posts the new
 * tag, and on success returns the created node the same way. tagAdapter and treeNodes are created
 * in initData and must exist before tagListDialog is built.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ColorTagAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryDetailOriginal;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CustomTextView;
import com.skydoves.colorpickerview.ColorPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ColorTagDialogFragment extends BaseDialogFragment {
    @BindView(R.id.cpvTagColor) ColorPickerView cpvTagColor;
    @BindView(R.id.etTagName) EditText etTagName;
    @BindView(R.id.btnConfirm) Button btnConfirm;
    @BindView(R.id.ctvSelectColor) CustomTextView ctvSelectColor;
    private AlertDialog tagListDialog;
    private AlertDialog loadingDialog;
    private AlertDialog colorPickerDialog;
    private ArrayList<ZTreeNode> treeNodes;
    private ColorTagAdapter tagAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog returned by the superclass is not used; the loading dialog is returned
        // instead.
        super.onCreateDialog(savedInstanceState);
        // This is the only dialog the fragment manager controls. tagListDialog and
        // colorPickerDialog are separate AlertDialogs that this class shows and dismisses itself.
        loadingDialog = new AlertDialog.Builder(getActivity())
                .setView(mActivity.getLayoutInflater().inflate(R.layout.dialog_loading, null))
                .create();

        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.fragment_color_tag, null);
        // Binds the four view fields from dialogView. The listeners below need those fields to be
        // non-null.
        ButterKnife.bind(this, dialogView);
        cpvTagColor.setColorListener(new ColorPickerView.ColorListener() {
            @Override
            public void onColorSelected(int colorFlag) {
                // Keeps the preview swatch in step with the colour picked on the wheel.
                ctvSelectColor.setSolidColor(colorFlag);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTag();
            }
        });

        colorPickerDialog = new AlertDialog.Builder(mActivity)
                .setView(dialogView)
                .create();
        // Relies on tagAdapter already being set by initData. Tapping a row returns that node, and
        // the AlertDialog closes itself after an item click.
        tagListDialog = new AlertDialog.Builder(mActivity)
                .setTitle("标签")
                .setAdapter(tagAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ZTreeNode item = tagAdapter.getItem(which);
                        returnTagNode(item);
                    }
                })
                .setPositiveButton(R.string.task_add, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        colorPickerDialog.show();
                    }
                })
                .create();

        loadTagTree();
        return loadingDialog;
    }

    /**
     * Wraps the node in a BaseParams under EXTRA_PARAMS and calls the target's onActivityResult
     * with RESULT_OK. It also closes the colour picker if it is open, so a successful submitTag
     * closes it. Without a target fragment nothing happens at all.
     */
    private void returnTagNode(ZTreeNode item) {
        if (getTargetFragment() == null)
            return;
        Intent i = new Intent();
        BaseParams paramsTemp = new BaseParams();
        paramsTemp.setItem(item);
        i.putExtra(BaseFragment.EXTRA_PARAMS, paramsTemp);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
        if (colorPickerDialog != null && colorPickerDialog.isShowing()) {
            colorPickerDialog.dismiss();
        }
    }

    private void submitTag() {
        int color = cpvTagColor.getColor();
        String tagName = MyStringUtil.getTrimmedText(etTagName);
        // A colour value of 0 is taken to mean that no colour has been picked yet.
        if (color == 0) {
            ToastUtil.showToast("请点击调色盘选择标签颜色");
            return;
        }
        if (MyStringUtil.isBlank(tagName)) {
            ToastUtil.showToast("请输入标签名称");
            return;
        }
        // The check runs on the trimmed text and counts Java chars, so a name may be at most 6
        // characters.
        if (tagName.length() > 6) {
            ToastUtil.showToast("标签不能超过6个字");
            return;
        }
        String url = ApiConst.buildUrl("/ZTree/TreeNodeData/addLabelType.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The mask drops the alpha byte and formats the rest as six uppercase hex digits. For
        // example, 0xFF3366CC becomes "#3366CC".
        String colorString = String.format("#%06X", (0xFFFFFF & color));

        params.putParam("extParam", colorString);
        params.putParam("name", tagName);
        params.putParam("topicKindCode", mBaseParams.getCode());
        params.putParam("topicKindName", mBaseParams.getName());
        params.putParam("isCommon", String.valueOf(0));

        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showToast(MyStringUtil.concatStrings(getString(R.string.task_add),
                        getString(R.string.error_failed)));
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Gson gson = new Gson();
                DDictionaryDetailOriginal original = gson.fromJson(response, DDictionaryDetailOriginal.class);
                // The server's message is shown whatever the outcome. Only result 1 is treated as
                // success, and it builds a node whose name is the record text and whose extParam
                // is the record code.
                ToastUtil.showToast(original.getMessage());
                if (original.getResult() == 1) {
                    DDictionary dDictionary = original.getData();
                    ZTreeNode treeNode = new ZTreeNode();
                    treeNode.setName(dDictionary.getRecordText());
                    treeNode.setExtParam(dDictionary.getRecordCode());
                    returnTagNode(treeNode);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        treeNodes = new ArrayList<>();
        tagAdapter = new ColorTagAdapter(mActivity, treeNodes);
    }

    private void loadTagTree() {
        String url = ApiConst.buildUrl(getTagTreeUrl());
        HashMap<String, String> params = buildTagTreeParams();
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The loading dialog gives way to the tag list before parsing, and the list fills
                // in once the adapter is notified below.
                loadingDialog.dismiss();
                tagListDialog.show();
                Gson gson = new Gson();
                ZTreeNodeListOriginal original = gson.fromJson(response,
                        ZTreeNodeListOriginal.class);
                List<ZTreeNode> treeNodeList = original.getRows();
                // The list is cleared and refilled in place because the adapter holds this same
                // list instance, so a notify is enough to refresh it.
                treeNodes.clear();
                treeNodes.addAll(treeNodeList);
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // On error only the loading dialog is closed, so no tag list appears.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds the request parameters for the tag tree, tied to the current topic kind from
     * mBaseParams.
     */
    public HashMap<String, String> buildTagTreeParams() {
        ParamsNotEmpty params = new ParamsNotEmpty()
                .putParam("dictFlag", "diseaseGrade")
                .putParam("type", "mobile")
                .putParam("topicKindCode", mBaseParams.getCode())
                .putParam("topicKindName", mBaseParams.getName());
        return params.getParams();
    }

    public String getTagTreeUrl() {
        return "/ZTree/TreeNodeData/getProjectCodeTree_v293.ht";
    }
}
