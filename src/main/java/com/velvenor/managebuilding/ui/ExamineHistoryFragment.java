/*
 * Shows the approval history of one task. createParams stores the id in a BaseParams, initData
 * reads it back as taskId, and getparameters sends it. resolveResponse builds a new adapter over
 * the returned list and sets it on the list view.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ExaminHistoryAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ExamineHistory;
import com.velvenor.managebuilding.entity.ExamineHistoryOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ExamineHistoryFragment extends BaseListFragment {

    private ExaminHistoryAdapter adapter;
    private String taskId;


    /**
     * The id given here is what initData later reads back as taskId.
     */
    public static BaseParams createParams(String DecInstId) {
        BaseParams params = new BaseParams<>();
        params.setId(DecInstId);
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A retained instance survives configuration changes, which keeps taskId and the current
        // adapter.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void initData() {
        super.initData();
        taskId = mBaseParams.getId();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_activity_examine_history);
    }



    @Override
    public String getUrl() {
        return "/platform/mobile/mobileTask/getMobileFlowOptionsByTaskId.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("taskId", taskId);
        return paramsNotEmpty.getParams();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Home closes the hosting activity. Other items go to the base handling.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void resolveResponse(String responseString) {
        LogUtil.logWarnTagged("ExamineHistoryFragment","response ="+responseString);
        ExamineHistoryOriginal examinHistoryOriginal = new Gson().fromJson(responseString, ExamineHistoryOriginal.class);
        // A null or empty response leaves the adapter that is already shown in place.
        if (examinHistoryOriginal != null && examinHistoryOriginal.getDataList().size() > 0) {
            ArrayList<ExamineHistory> list = (ArrayList<ExamineHistory>) examinHistoryOriginal.getDataList();
            // Each response creates a new adapter and replaces the old one instead of updating it.
            adapter = new ExaminHistoryAdapter(mActivity, list);
            setListAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }
}
