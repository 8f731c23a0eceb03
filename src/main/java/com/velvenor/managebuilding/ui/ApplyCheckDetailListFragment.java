/*
 * Lists the entries for one project joiner and job number, and can let the current user approve or
 * reject an application. buildParams packs the ids into BaseParams, initData unpacks id, code and
 * remark into applicationId, jobNo and joinerId, and getparameters sends them to the list
 * endpoint. When an application id is present, a header with an input box, a radio button and a
 * submit button is added, and submitApplication posts the decision.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ApplyCheckDetailAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectApplicationList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyCheckDetailListFragment extends BaseListFragment {
    private ArrayList<RProjectApplicationList> items;
    private ApplyCheckDetailAdapter adapter;
    private String applicationId, jobNo, joinerId;
    private EditText contentInput;
    private RadioButton statusRadio;

    /**
     * When isCheck is false, setId is skipped, so applicationId comes from whatever id BaseParams
     * starts with; if that is empty, no approval header is added. The joiner id travels in remark
     * and the job number in code, the same slots initData reads back.
     */
    public static BaseParams buildParams(String id, String rProjectJoinerId, boolean isCheck, String jobNo) {
        BaseParams params = new BaseParams();
        if (isCheck) {
            params.setId(id);
        }
        params.setRemark(rProjectJoinerId);
        params.setCode(jobNo);
        return params;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.msg_checkTask);
        addInputHeader();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard" +
                "/projectJoinerManage/rProjectJoiner/mobile/getListByRprojectJoinerIdAndJobNo.ht";
    }

    @Override
    public void initData() {
        super.initData();
        applicationId = mBaseParams.getId();
        jobNo = mBaseParams.getCode();
        joinerId = mBaseParams.getRemark();
    }

    @Override
    public void resolveResponse(String s) {
        Gson gson = new Gson();
        BaseOriginal<RProjectApplicationList> original = gson.fromJson(s, new TypeToken<BaseOriginal<RProjectApplicationList>>() {
        }.getType());
        // items is created once, then cleared and refilled in place. The adapter built on the
        // first response therefore keeps the same list and later only needs notifyDataSetChanged.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(original.getRows());
        if (adapter == null) {
            adapter = new ApplyCheckDetailAdapter(mActivity, items);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /** Adds the approval input header when an application id is present. */
    @SuppressLint("SetTextI18n")
    protected void addInputHeader() {
        if (!MyStringUtil.isEmptyOrNullText(applicationId)) {
            View itemView = mActivity.getLayoutInflater().inflate(R.layout.item_detail_introduce_input, mListview, false);
            mListview.addHeaderView(itemView);
            // These views are looked up inside the inflated header row, not the fragment root.
            final Button doSubmit = (Button) itemView.findViewById(R.id.btn_submit);
            contentInput = (EditText) itemView.findViewById(R.id.et_input);
            statusRadio = (RadioButton) itemView.findViewById(2131757563);
            doSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitApplication();
                }
            });
        }
    }

    private void submitApplication() {
        // When the typed content is rejected as empty, only a toast is shown and nothing is
        // posted.
        if (MyStringUtil.isEmptyOrNullText(contentInput.getText().toString())) {
            ToastUtil.showResToast(R.string.msg_pleaseInputContent);
        } else {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard" +
                    "/projectJoinerManage/rProjectJoiner/mobile/saveRProjectApplication.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("content", contentInput.getText().toString());
            params.putParam("id", applicationId);
            // This sends the current user's job number, whereas getparameters sends the jobNo
            // carried in the params.
            params.putParam("jobNo", mCurrentUser.getJobNumber());
            // A checked radio gives "2" and an unchecked one gives "3", and the same value goes
            // into both status and type. ApplyCheckListFragment shows both values under its "2,3"
            // tab.
            params.putParam("status", statusRadio.isChecked() ? "2" : "3");
            params.putParam("type", statusRadio.isChecked() ? "2" : "3");
            MyUtils.showProgressDefault(getActivity());

            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {
                }

                @Override
                public void onVolleyResponse(String response) {
                    Gson gson = new Gson();
                    Base base = gson.fromJson(response, Base.class);
                    // A result of 0 shows the server message and keeps the screen open, so the
                    // text can be edited and sent again. Any other result clears the input,
                    // returns RESULT_OK to the caller (ApplyCheckListFragment then reloads for
                    // request code 4), finishes the activity and calls volleyPost.
                    if (base.getResult() == 0) {
                        ToastUtil.showFailureToast(base.getMessage());
                    } else {
                        contentInput.setText("");
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                        volleyPost();
                    }
                }
            });
        }
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", applicationId);
        params.putParam("jobNo", jobNo);
        params.putParam("rProjectJoinerId", joinerId);
        return params.getParams();
    }
}
