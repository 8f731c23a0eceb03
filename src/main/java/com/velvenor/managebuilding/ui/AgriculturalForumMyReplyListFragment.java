/*
 * Lists the answers a user has posted, fetched from showAnswerByJobNo.ht with the job number from
 * the arguments and the forum sub code stored in shared preferences. Each reply replaces the whole
 * list with a new adapter instead of appending to it. Tapping an answer stores its main topic id,
 * posts that id to getList.ht, and opens the detail screen for the first topic returned, or shows
 * a notice when the total is "0".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyFroumMyAnswerAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumMyAnswer;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgriculturalForumMyReplyListFragment extends BaseListFragment
{

    /**
     * Rebuilt on every reply by showAnswers, so it always reflects only the latest reply.
     */
    private CompanyFroumMyAnswerAdapter adapter;
    private String jobNo;
    /**
     * Topic id behind the last tapped answer; set just before openTopicDetail reads it.
     */
    private String mainId;
    /**
     * The host activity is cast once in onCreate; if it is not a BaseVolleyActivity, the cast
     * throws ClassCastException.
     */
    private BaseVolleyActivity volleyActivity;

    public static AgriculturalForumMyReplyListFragment newInstance(String jobNo)
    {
        Bundle args = new Bundle();
        args.putString(
                "com.velvenor.managebuilding.ui.AgriculturalForumMyReplyListFragment.EXTRA_JOBNO",
                jobNo);
        AgriculturalForumMyReplyListFragment fragment = new AgriculturalForumMyReplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The options menu is turned on so that the home arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true);
        setBack(true);
        volleyActivity = (BaseVolleyActivity) getActivity();
        jobNo = getArguments()
                .getString(
                        "com.velvenor.managebuilding.ui.AgriculturalForumMyReplyListFragment.EXTRA_JOBNO");

    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumSub/showAnswerByJobNo.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        HashMap<String, String> paramsHashMap = new HashMap<>();
        paramsHashMap.put("jobNo", jobNo);
        // The sub code is an empty string when it has not been stored.
        paramsHashMap.put("topicKindCode", SharedPreferencesUtil.readString(volleyActivity,
                "KEY_FORUM_SUBCODE", ""));
        return paramsHashMap;
    }

    @Override
    public void resolveResponse(String volleyResult)
    {
        Gson gson = new Gson();
        // The answers are read from the rows field of the reply.
        CompanyForumMyAnswer answer = gson.fromJson(volleyResult, CompanyForumMyAnswer.class);
        showAnswers(answer.getRows());
    }

    private void showAnswers(List<CompanyForumMyAnswer.MyAnswerDetail> rows)
    {
        // A missing rows field becomes an empty list, so the adapter always gets a list.
        if (rows == null)
            rows = new ArrayList<>();
        // Both branches build a new adapter over the rows, so each reply replaces what is shown
        // rather than adding a page.
        if (adapter == null)
        {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(), rows);
            this.setListAdapter(adapter);
        } else
        {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(), rows);
            this.setListAdapter(adapter);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // The position is shifted down by one before the adapter is indexed, so list position 1
        // maps to the first answer.
        mainId = adapter.getItem(position -1).getMainId();
        openTopicDetail();
        super.onListItemClick(l, v, position, id);
    }

    private void openTopicDetail()
    {
        String url = ApiConst
                .buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getList.ht");
        HashMap<String, String> mapParams = new HashMap<>();
        // Only the topic id is sent, so the list endpoint serves as a lookup for that one topic.
        mapParams.put("id", mainId);
        volleyActivity.volleyPost(url, mapParams, new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                CompanyForumTopic companyForumTopic = gson.fromJson(response,
                        CompanyForumTopic.class);
                String total = companyForumTopic.getTotal();
                List<CompanyForumTopic.actualObject> topicList = companyForumTopic.getData();
                // total is compared as a string; "0" means nothing matched the id, and otherwise
                // the first entry of data is opened.
                if("0".equals(total))
                {
                    ToastUtil.showResToast(R.string.readyLookList);
                }else
                {
                    CompanyForumTopic.actualObject topic = topicList
                            .get(0);
                    Intent intent = new Intent(getActivity(),
                            AgriculturalForumDetailAcrivity.class);
                    intent.putExtra(
                            "com.velvenor.managebuilding.ui.AgriculturalForumDetailFragment.EXTRA_VALUE",
                            topic);
                    startActivity(intent);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Network failures are logged and shown as a load-failed toast.
                LogUtil.logInfo("VolleyError==" + error);
                ToastUtil.showResToast(R.string.loadFaild);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results are passed to the base class only when the opened screen returned RESULT_OK.
        if(resultCode == Activity.RESULT_OK)
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home arrow closes the host activity.
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
