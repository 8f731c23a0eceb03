/*
 * Shows a paged list of knowledge announcements for the current user. getUrl and getparameters
 * describe the list request, with a sort field chosen from the base params. resolveResponse parses
 * each reply page into the shared items list and creates the adapter on the first successful page.
 * A tap opens the announcement's detail pages, and an OK result from them reloads the list from
 * the first page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.KnowledgeCenterListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class KnowledgeAnnounceCenterListFragment extends BaseListFragment {
    private KnowledgeCenterListAdapter adapter;
    private int orderType;
    /**
     * One list instance is handed to the adapter, then only cleared and appended, never replaced.
     */
    private ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> items;

    @Override
    public void initData() {
        super.initData();
        // Paging must be on for the page-1 clearing in resolveResponse to happen.
        setIsPaging(true);
        orderType = mBaseParams.getFrom();
        items = new ArrayList<>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(mBaseParams.getTitle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/appgetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("rangeUserCode", mCurrentUser.getJobNumber())
                .putParam("dataStatus", "checkPass").putParam("orderSeq", "desc")
                .putParam("memberCode", mCurrentUser.getMemberCode())
                .putParam("docKindCode", MyStringUtil.concatStrings(mCurrentUser.getMemberCode(), "-ZSLB")).putParam("ifGetReadReceipt", "T")
                .putParam("checkRead", "T").putParam("ifgetReadCount", "T");
        // Sort mode from base params: 1 sorts by count1, 2 by count, 3 by count2, 4 by reg_date;
        // any other value sends no orderField.
        if (orderType == 4) {
            paramsNotEmpty.putParam("orderField", "reg_date");
        }
        if (orderType == 1) {
            paramsNotEmpty.putParam("orderField", "count1");
        }
        if (orderType == 2) {
            paramsNotEmpty.putParam("orderField", "count");
        }
        if (orderType == 3) {
            paramsNotEmpty.putParam("orderField", "count2");
        }
        return paramsNotEmpty.getParams();

    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail> original = gson.fromJson(response,
                new TypeToken<BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail>>() {
                }
                        .getType());
        if (original != null) {
            // Only a result of 1 counts as success; anything else leaves the shown list unchanged.
            if (1 == original.getResult()) {
                // Page 1 replaces the list while later pages append. For example, pages 1 and 2 of
                // ten rows give 20 items, and a later refresh brings it back to ten.
                if (isPaging() && getCurrentPage() == 1) {
                    items.clear();
                }
                items.addAll(original.getRows());
                // The adapter is created once, on the first successful page; later pages only
                // notify it of the changed list.
                if (adapter == null) {
                    adapter = new KnowledgeCenterListAdapter(mActivity, items);
                    setListAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Click positions are one ahead of adapter indexes, so position 1 reads item 0.
        KnowledgeAnnounceList.KnowledgeAnnounceDetail item = adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), KnowledgeAnnounceDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", item);
        startActivityForResult(intent, 2);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // Reloads from page 1 after the detail screen reports OK, so the changes it made
                // show up.
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
