/*
 * Lists the forum replies the current user has written and opens the topic a reply belongs to.
 * onCreate sets up the action bar and reads the job number, which getparameters sends as
 * regStaffId. resolveResponse hands the parsed replies to showAnswers, which installs a new
 * adapter. A click stores the reply's main id in topicId, and loadTopic posts it to the topic
 * endpoint. It then either shows a deleted-data toast or starts KnowledgeForumPostDetailAcrivity
 * with the first topic returned.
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyForumMyAnswer;
import com.velvenor.managebuilding.entity.CompanyForumTopic;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KnowledgeForumMyReplyListFragment extends BaseListFragment {
    private CompanyFroumMyAnswerAdapter adapter;
    /**
     * Set by onListItemClick just before loadTopic reads it, so it holds the main id of the last
     * clicked reply.
     */
    private String topicId;
    private CurrentUser currentUser;
    private String jobNumber;
    /**
     * The same host as getActivity(), kept so loadTopic can call volleyPost.
     */
    private BaseVolleyActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The up arrow is shown only when a parent activity is declared for the host.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity = (BaseVolleyActivity) getActivity();
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.actionbar_myreply);
        currentUser = CurrentUser.newInstance(getActivity());
        jobNumber = currentUser.getJobNumber();
        // The base onCreate runs last, after the job number it may need for getparameters is
        // ready.
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/appUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("regStaffId", jobNumber);
        params.put("app", "app");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        CompanyForumMyAnswer result = new Gson().fromJson(response, CompanyForumMyAnswer.class);
        List<CompanyForumMyAnswer.MyAnswerDetail> data = result.getData();
        showAnswers(data);
    }

    private void showAnswers(List<CompanyForumMyAnswer.MyAnswerDetail> answers) {
        // A null list becomes an empty one, so the adapter always has a list.
        if (answers == null) {
            answers = new ArrayList<>();
        }
        // Both branches build a new adapter, so each response replaces the shown replies instead
        // of adding to them.
        if (adapter == null) {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(), answers);
            setListAdapter(adapter);
        } else {
            adapter = new CompanyFroumMyAnswerAdapter(getActivity(), answers);
            setListAdapter(adapter);
        }

    }


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The first list position is taken as a header, so position 1 maps to reply 0.
        CompanyForumMyAnswer.MyAnswerDetail post = adapter.getItem(position - 1);
        topicId = post.getMainId();
        loadTopic();
        super.onListItemClick(l, v, position, id);
    }

    private void loadTopic() {
        String url = ApiConst.buildUrl("/appUI/intelligentFarmbyWJ/standard/knowledgeMessageManage/wJERPOEnterpriseforumMain/getList.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", topicId);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                CompanyForumTopic result = new Gson().fromJson(response, CompanyForumTopic.class);
                String total = result.getTotal();
                List<CompanyForumTopic.actualObject> data = result.getData();
                // A total of "0" means the topic no longer exists; otherwise the first returned
                // topic is opened.
                if ("0".equals(total)) {
                    Toast.makeText(getActivity(), R.string.tip_data_deleted, Toast.LENGTH_SHORT).show();
                } else {
                    CompanyForumTopic.actualObject post = data.get(0);
                    Intent intent = new Intent(getActivity(), KnowledgeForumPostDetailAcrivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", post);
                    startActivity(intent);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                LogUtil.logInfo("VolleyError==" + error);
                // Request errors are logged, then reported with the incorrect-format toast.
                Toast.makeText(getActivity(), R.string.tip_data_incorrect_format, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are passed on to the base class.
        if (resultCode == Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing does not stop the item from also going on to super below.
                getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
