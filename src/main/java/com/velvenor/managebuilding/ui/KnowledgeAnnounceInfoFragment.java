/*
 * Shows the knowledge-document home page: a header with three shortcuts that open the list screen,
 * followed by documents visible to the current user. getUrl and getparameters describe the
 * request, and resolveResponse turns the reply into list rows, replacing the previous contents
 * each time. Tapping a document opens the detail screen with request code 2, and a RESULT_OK reply
 * reloads the list from the top.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.KnowledgeAnnounceListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * description: 知识公文首页
 */
public class KnowledgeAnnounceInfoFragment extends BaseListFragment {
    private KnowledgeAnnounceListAdapter adapter;
    /**
     * Shared with the adapter, so clearing and refilling this list and then notifying the adapter
     * updates the rows on screen.
     */
    private ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> details;

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("知识公文");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated against mListview without being attached, then added as a header view, which is
        // why item taps must subtract the header count.
        View headView = getLayoutInflater(savedInstanceState).inflate(R.layout.headerview_knowledge_announce, mListview, false);
        LinearLayout llShenQing = (LinearLayout) headView.findViewById(R.id.llShenQing);
        LinearLayout llWeiDu = (LinearLayout) headView.findViewById(R.id.llWeiDu);
        LinearLayout llAll = (LinearLayout) headView.findViewById(R.id.llAll);
        llShenQing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each shortcut sends a from code (1, 3 or 2) and a title.
                // KnowledgeAnnounceListFragment.getparameters uses the code to filter, with 1
                // meaning documents registered by the user and 3 meaning unread documents.
                KnowledgeAnnounceListActivity.newInstance(KnowledgeAnnounceInfoFragment.this, KnowledgeAnnounceListActivity.class, new BaseParams().setFrom(1).setTitle("我发布的"), 1);
            }
        });

        llWeiDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KnowledgeAnnounceListActivity.newInstance(KnowledgeAnnounceInfoFragment.this, KnowledgeAnnounceListActivity.class, new BaseParams().setFrom(3).setTitle("未读文档"), 0);
            }
        });
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KnowledgeAnnounceListActivity.newInstance(KnowledgeAnnounceInfoFragment.this, KnowledgeAnnounceListActivity.class, new BaseParams().setFrom(2).setTitle("全部文档"), 0);
            }
        });
        mListview.addHeaderView(headView);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        // Filters by the user's job number. The fixed paging values always ask for page 1 with 8
        // rows, so this screen requests only the first 8 documents.
        params.put("rangeUserCode", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("dataStatus", "checkPass");
        params.put("ifGetReadReceipt", "T");
        params.put("checkRead", "T");
        params.put("rows", "8");
        params.put("pageSize", "8");
        params.put("curPage", "1");
        params.put("page", "1");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        KnowledgeAnnounceList knowledgeAnnounceList = new Gson().fromJson(response, KnowledgeAnnounceList.class);
        updateList((ArrayList) knowledgeAnnounceList.getRows());
    }

    /**
     * The list is cleared before the new rows are added, so each response replaces the contents.
     * The adapter is created only on the first call.
     */
    private void updateList(ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> rows) {
        if (null == details) {
            details = new ArrayList<>();
        }
        details.clear();
        details.addAll(rows);
        if (null == adapter) {
            adapter = new KnowledgeAnnounceListAdapter(mActivity, details);
            setListAdapter(adapter);
        }
        ((KnowledgeAnnounceListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // header rows are not list items
        if (position >= l.getHeaderViewsCount()) {
            // Subtracting the header count gives the adapter index, so with one header, list
            // position 1 is item 0.
            KnowledgeAnnounceList.KnowledgeAnnounceDetail detail =
                    adapter.getItem(position - l.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), KnowledgeAnnounceDetailActivity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", detail);
            // Request code 2 marks a return from the detail screen, which sets RESULT_OK after
            // logging a read of an unread document.
            startActivityForResult(intent, 2);
            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is only called for RESULT_OK, and any other result is dropped here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
