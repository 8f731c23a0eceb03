/*
 * Lists the forum answers the current user has posted, newest first, in one request with no
 * paging. Each response replaces the whole list with a new adapter. Tapping an answer takes its
 * main topic id and asks the topic endpoint for that topic. If the topic is found, its answer list
 * is opened; if not, a toast is shown.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyFroumMyAnswerAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumMyAnswer;
import com.velvenor.managebuilding.entity.CompanyForumTopic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyForumMyAnswerListFragment extends BaseListFragment {
    private CompanyFroumMyAnswerAdapter adapter;
    private String jobNumber;
    private String mainId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.title_company_forum_myanswer);
        // The user's job number is read once here and sent as regStaffId on every request.
        jobNumber = mCurrentUser.getJobNumber();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/oEnterpriseforumSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("regStaffId", jobNumber);
        // No page or row parameters are sent, so each response is shown as the complete list.
        params.put("app", "app");
        params.put("orderField", "REG_DATE");
        params.put("orderSeq", "DESC");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        CompanyForumMyAnswer answer = gson.fromJson(response, CompanyForumMyAnswer.class);
        List<CompanyForumMyAnswer.MyAnswerDetail> list = answer.getData();
        showAnswers(list);
    }

    private void showAnswers(List<CompanyForumMyAnswer.MyAnswerDetail> list){
        if (list == null) {
            list = new ArrayList<>();
        }
        // Both branches build a new adapter, so every response fully replaces what was shown.
        if (adapter == null) {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(),list);
            setListAdapter(adapter);
        } else {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(),list);
            setListAdapter(adapter);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The row is found at position minus one, skipping the list's header row, and the mainId
        // field is set before openTopicAnswers reads it.
        mainId = adapter.getItem(position - 1).getMainId();
        openTopicAnswers();
        super.onListItemClick(l, v, position, id);
    }

    private void openTopicAnswers(){
        // The topic is looked up by id on the main-topic list endpoint, and the first returned row
        // is opened.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oEnterpriseforumMain/getList.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id",mainId);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                CompanyForumTopic topic = gson.fromJson(response,CompanyForumTopic.class);
                String total = topic.getTotal();
                List<CompanyForumTopic.actualObject> list = topic.getRows();
                // The total is compared as the string "0"; any other total opens the first row of
                // the list.
                if ("0".equals(total)) {
                    Toast.makeText(getActivity(), R.string.tips_empty_forum_topic, Toast.LENGTH_SHORT).show();
                } else {
                    CompanyForumTopic.actualObject firstTopic = list.get(0);
                    Intent i = new Intent(getActivity(),CompanyForumTopicAnswerListAcrivity.class);
                    i.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", firstTopic);
                    startActivity(i);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A failed lookup only shows a short toast and opens nothing.
                Toast.makeText(getActivity(),R.string.tips_btn_ok,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are passed to the base class; cancelled ones are dropped.
        if (resultCode == Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This ID represents the Home or Up button. Use NavUtils to allow users
                // to navigate up one level in the application structure.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    // The screen navigates up only when a parent activity is declared; otherwise
                    // the home item does nothing here.
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
