/*
 * Lists the answers fetched for one job number and opens the forum topic behind a tapped answer.
 * getUrl and getparameters give the path and the jobNo parameter for the list request, and
 * resolveResponse parses each reply with Gson and hands its rows to showAnswers. A tap stores the
 * row's main id in mainId and then calls openTopicDetail, which posts that id and starts the
 * detail activity with the first returned topic row. mainId is the only state shared between the
 * tap and the follow-up request, so it must be set before openTopicDetail runs.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyFroumMyAnswerAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumMyAnswer;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的回复列表
 */
public class CompanyWeiboReplyListFragment extends BaseListFragment {
    /**
     * Built again over each response's rows, so a refresh shows the rows it brought.
     */
    private CompanyFroumMyAnswerAdapter adapter;
    /**
     * Main id of the most recently tapped answer; it is written in onListItemClick just before
     * openTopicDetail reads it as the request's "id" parameter.
     */
    private String mainId;
    @Override
    public void initView(View v, Bundle state) {
        super.initView(v, state);
        setTitleCustom(mBaseParams.getTitle());
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/imsoa/erpoenterpriseforumsub/showAnswerByJobNo.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> map = new HashMap<>();
        // The job number comes from the base params' code.
        map.put("jobNo", mBaseParams.getCode());
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        CompanyForumMyAnswer bean = gson.fromJson(response, CompanyForumMyAnswer.class);
        List<CompanyForumMyAnswer.MyAnswerDetail> rows = bean.getRows();
        showAnswers(rows);
    }

    private void showAnswers(List<CompanyForumMyAnswer.MyAnswerDetail> detail) {
        // Null rows are replaced by an empty list, so the adapter never receives null and the list
        // is shown empty.
        if (detail == null) {
            detail = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(), detail);
            setListAdapter(adapter);
        } else {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(), detail);
            setListAdapter(adapter);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The list position is taken one lower before reading the adapter: tapping position 3
        // reads adapter item 2.
        CompanyForumMyAnswer.MyAnswerDetail detail = adapter.getItem(position - 1);
        assert detail != null;
        // This must come before openTopicDetail, because that method reads mainId when it builds
        // its request.
        mainId = detail.getMainId();
        openTopicDetail();
        super.onListItemClick(l, v, position, id);
    }

    private void openTopicDetail() {
        String url = "/velvenorUI/oaManagement/standard/imsoa/erpOenterpriseforumMain/getList.ht";
        HashMap<String, String> map = new HashMap<>();
        // ApiConst.buildUrl turns the relative path into the URL that is posted.
        url = ApiConst.buildUrl(url);
        map.put("id", mainId);
        mActivity.volleyPost(url, map, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                CompanyForumTopic bean = gson.fromJson(response, CompanyForumTopic.class);
                String total = bean.getTotal();
                List<CompanyForumTopic.actualObject> list = bean.getRows();
                // Only the exact string "0" counts as no topic; any other total, null included,
                // goes on to read the first row.
                if ("0".equals(total)) {
                    ToastUtil.showResToast(R.string.noDataShow);
                } else {
                    // Only the first returned row is passed to the detail activity.
                    CompanyForumTopic.actualObject row = list.get(0);
                    Intent i = new Intent(getActivity(), CompanyWeiboDetailActicity.class);
                    i.putExtra("com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE", row);
                    startActivity(i);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.title_vvach_server_exception);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is forwarded to the base class; every other result code is dropped here.
        switch (resultCode) {
            case Activity.RESULT_OK:
                super.onActivityResult(requestCode,resultCode, data);
        }

    }
}
