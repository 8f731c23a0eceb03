/*
 * Lists notices page by page, with a search box as a list header, and opens a detail screen for a
 * tapped row. getUrl and getparameters supply the request, and the parameters carry the trimmed
 * search text. resolveResponse hands each reply's list to showAnnouncements, which merges the page
 * into the single list the adapter wraps. Tapping the search label, or a RESULT_OK from a detail
 * started with request code 0, reloads from the first page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.LatestAnnounceMentAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;
import com.velvenor.managebuilding.entity.LatestAnnounceMent.AnnounceMentDetail;

import java.util.ArrayList;
import java.util.HashMap;

public class LatestAnnounceMentListFragment extends BaseListFragment {
    private ArrayList<AnnounceMentDetail> announceMents;
    private LatestAnnounceMentAdapter adapter;
    private EditText searchEditText;
    /**
     * Start of the hint's icon span: the search icon covers the first of the hint's leading
     * spaces.
     */
    private final int defaultIndex = 0;
    FragmentManager fragmentManager;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Inflated without a parent; it becomes part of the list only when added as a header
        // below.
        View search = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_search_box, null, false);
        searchEditText = (EditText) search.findViewById(R.id.edt_search_content);
        TextView searchText = (TextView) search.findViewById(R.id.tv_search_text);
        ImageSpan span = new ImageSpan(mActivity, R.drawable.search);
        // The leading spaces make room in the hint; the first one is replaced by the search icon
        // span.
        SpannableString ss = new SpannableString("   搜索");
        ss.setSpan(span, defaultIndex, defaultIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        searchEditText.setHint(ss);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFromTop();
            }
        });
        mListview.addHeaderView(search);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/mobilePublicNoticeList_v290.ht";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_latest_announcement_not_necessarily);
        }
        fragmentManager = getFragmentManager();
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ifGetReadReceipt", "T");
        // searchEditText is created in initView, so the parameters depend on initView having run.
        // The keyword is trimmed, so text of only spaces searches with an empty keyword.
        params.put("queryKeyWord", searchEditText.getText().toString().trim());
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        LatestAnnounceMent am = new Gson().fromJson(response, LatestAnnounceMent.class);
        showAnnouncements(am.getDataList());
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The first two rows are list headers.
        if (position >= 2) {
            // The adapter index is position minus the header rows. Request code 0 is the one
            // onActivityResult reloads on.
            BaseVolleyActivity.newInstance(this, LatestAnnounceMentDetailActivity.class,
                    new BaseParams().setItem(adapter.getItem(position - 2)), 0);
        }
    }

    public void showAnnouncements(ArrayList<AnnounceMentDetail> announce) {
        // Created on the first response and then reused, so the adapter keeps wrapping the same
        // list object.
        if (announceMents == null) {
            announceMents = new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append. For example, 20 rows on page 1 then 20
        // on page 2 give 40, and a refresh back to page 1 gives 20 again.
        if (isPaging() && getCurrentPage() == 1) {
            announceMents.clear();
        }
        // A null page would throw here, so this relies on the response always carrying dataList.
        announceMents.addAll(announce);
        // The first response creates and attaches the adapter; later ones only notify it, because
        // it already wraps the updated list.
        if (adapter == null) {
            adapter = new LatestAnnounceMentAdapter(mActivity, announceMents);
            setListAdapter(adapter);
        } else {
            ((ArrayAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. The detail screen sets it for a notice unread on opening
        // whose access log returned "1", and request code 0 then reloads the list from the top.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
