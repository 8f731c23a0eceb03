/*
 * Lists documents together with read counts from the server, paged and sorted by count in
 * descending order. The from code in mBaseParams narrows the query to the user's department (1) or
 * to the user's job number (2). Rows from a successful reply replace the list on page 1 and are
 * appended on later pages. Tapping a row opens the detail screen, and a RESULT_OK reply from it
 * reloads from the top.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.KnowledgeAnnounceReadListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class KnowledgeAnnounceOtherReadListFragment extends BaseListFragment {
    private int listFrom;
    private ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> details;
    private KnowledgeAnnounceReadListAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        listFrom = mBaseParams.getFrom();
        // Created here so that resolveResponse can clear and fill it before the adapter exists.
        details = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getallByMyselfDept.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dataStatus", "checkPass");
        params.putParam("ifgetReadCount","T");
        params.putParam("orderField","count");
        params.putParam("orderSeq","desc");
        // A from code other than 1 or 2 sends only the fixed status, count and ordering
        // parameters.
        if(listFrom==1){
            params.putParam("ifdeptcode", mCurrentUser.getDeptCode());
        }
        if(listFrom==2){
            params.putParam("ifjobno", mCurrentUser.getJobNumber());
        }
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The reply is parsed as a generic BaseOriginal of detail rows, which needs a TypeToken to
        // keep the element type at runtime.
        BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail> result =
                new Gson().fromJson(response, new TypeToken<BaseOriginal<KnowledgeAnnounceList.KnowledgeAnnounceDetail>>() {
                }.getType());
        // A null parse or a result other than 1 leaves the current rows and the adapter unchanged.
        if (null != result) {
            if (1 == result.getResult()) {
                // Page 1 replaces the rows, and later pages append to them.
                if (isPaging() && getCurrentPage() == 1) {
                    details.clear();
                }
                details.addAll(result.getRows());
                if (null == adapter) {
                    adapter = new KnowledgeAnnounceReadListAdapter(mActivity, details);
                    setListAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position is reduced by one before indexing the adapter, so position 1 is the first
        // item.
        KnowledgeAnnounceList.KnowledgeAnnounceDetail detail =
                adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), KnowledgeAnnounceDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", detail);
        startActivityForResult(intent, 2);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and request code 2 is a return from the detail screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
