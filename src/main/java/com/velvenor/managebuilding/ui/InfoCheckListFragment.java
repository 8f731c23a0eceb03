/*
 * Shows a searchable, paged list of announcements with status checkPass, fetched from a fixed
 * endpoint. A header with a title box, a kind picker and a search button is inflated into the
 * list; the search button and a newly picked kind both restart loading from the first page with
 * the current filters. Each response page is parsed and appended to one shared list behind a
 * single adapter, and page 1 replaces what was there. Tapping a row opens its detail screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.InfoCheckAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoCheckListFragment extends BaseListFragment {
    @BindView(R.id.et_input_content)
    EditText mEtSearchName;
    @BindView(R.id.tv_submit)
    TextView mBtnSearch;
    @BindView(R.id.etType)
    EditText mEtSearchType;
    private InfoCheckAdapter adapter;
    /**
     * Backing list handed to the adapter once; later pages change it in place, so the adapter
     * shows them after notifyDataSetChanged.
     */
    private ArrayList<LatestAnnounceMent.AnnounceMentDetail> detailList;
    /**
     * Kind code chosen in the picker; stays null until a kind is picked, and is sent as a filter
     * on every request.
     */
    private String docKindCode;

    @Override
    public void initData() {
        super.initData();
        // Turning paging on is what lets resolveResponse clear the list when page 1 arrives.
        setIsPaging(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mListview.setDividerHeight(0);
        // The search fields are bound inside this header, and getparameters reads the title box,
        // so requests rely on this having run.
        initHeaderView();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getDemandNoticeList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Filters sent with each page: the fixed status, the picked kind (null before any pick)
        // and the trimmed title text.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dataStatus", "checkPass");
        params.putParam("docKindCode", docKindCode);
        params.putParam("noticeTitle", mEtSearchName.getText().toString().trim());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The TypeToken keeps the generic row type for Gson; a plain class literal would lose it
        // and the rows would not be parsed as AnnounceMentDetail.
        BaseOriginal<LatestAnnounceMent.AnnounceMentDetail> baseOriginal = new Gson()
                .fromJson(response, new TypeToken<BaseOriginal<LatestAnnounceMent.AnnounceMentDetail>>(){}
                        .getType());
        if (detailList == null) {
            detailList = new ArrayList<>();
        }
        // Page 1 means a fresh query, so old rows are dropped; later pages are appended. For
        // example, pages 1 and 2 of 10 rows each give 20 rows, and a new search then resets to the
        // 10 rows of its page 1.
        if (this.isPaging() && getCurrentPage() == 1) {
            detailList.clear();
        }
        detailList.addAll(baseOriginal.getRows());
        // The adapter is created on the first response only, around detailList, so later pages
        // just trigger a redraw.
        if (adapter == null) {
            adapter = new InfoCheckAdapter(mActivity, detailList);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows take the first positions of the ListView, so taps on them are ignored and
        // other positions are shifted to adapter indexes: with one header, position 3 maps to item
        // 2.
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        // Opens the detail screen with the tapped item and from set to 1, under request code 0.
        BaseParams baseParams = new BaseParams().setItem((LatestAnnounceMent.AnnounceMentDetail)adapter.getItem(position - l.getHeaderViewsCount())).setFrom(1);
        BaseVolleyActivity.newInstance(this, LatestAnnounceMentDetailActivity.class, baseParams, 0);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful returns are handled; request 1 comes from the kind picker opened in the
        // header.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                    ZTreeNode zTreeNode = (ZTreeNode) params.getItem();
                    // The node's custom attribute becomes the filter code while its name is shown
                    // in the box, then the list reloads from the first page.
                    docKindCode = zTreeNode.getCustomAttrs();
                    mEtSearchType.setText(zTreeNode.getName());
                    refreshFromTop();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    protected void initHeaderView() {
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.view_title_with_search, mListview, false);
        // Binding against the header view fills the three @BindView fields, since those views live
        // in the header, not in the fragment's main layout.
        ButterKnife.bind(this, headerView);
        mEtSearchName.setHint(R.string.announce_name);
        mEtSearchType.setHint(R.string.txt_announce_type);
        // Not focusable but clickable, so a tap opens the kind picker under request code 1 instead
        // of the keyboard.
        mEtSearchType.setFocusable(false);
        mEtSearchType.setClickable(true);
        mEtSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseVolleyActivity.newInstance(InfoCheckListFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildKnowledgeKindParams(mActivity, "-ZSLB-QYXX"), 1);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshFromTop();
            }
        });
        mListview.addHeaderView(headerView);
    }
}
