/*
 * Shows a paged, filterable list of knowledge documents, with the view chosen by the from code in
 * mBaseParams. initData sets the default filters: the last three months, no type and no keywords.
 * getparameters combines those filters with the from code into the request, and resolveResponse
 * replaces the rows on page 1 and appends them on later pages. The search menu hands the filters
 * to a search screen and, on RESULT_OK, takes the edited filters back and reloads from the top.
 * Returning from the detail screen with RESULT_OK also reloads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.KnowledgeAnnounceListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class KnowledgeAnnounceListFragment extends BaseListFragment {
    private KnowledgeAnnounceListAdapter adapter;
    private ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> details;
    /**
     * Both dates are kept as yyyy-MM-dd strings and sent unchanged as the registration date range.
     */
    private String startDate;
    private String endDate;
    private String typeName;
    /**
     * typeName is only carried to and from the search screen, and the request uses typeCode.
     */
    private String typeCode;
    private String keyWords;
    /**
     * Read from mBaseParams, and getparameters acts only on the values 1 and 3.
     */
    private int listFrom;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        listFrom = mBaseParams.getFrom();
        // The default window runs from three months before today up to today.
        startDate = MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(3), "yyyy-MM-dd");
        endDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
        typeName = "";
        typeCode = "";
        keyWords = "";
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(mBaseParams.getTitle());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("rangeUserCode", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("dataStatus", "checkPass");
        params.put("beginregDate", startDate);
        params.put("endregDate", endDate);
        params.put("docKindCode", typeCode);
        params.put("docKeyWords", keyWords);
        params.put("ifGetReadReceipt", "T");
        params.put("checkRead", "T");
        // From code 1 limits rows to those whose regStaffId is the user's job number, and from
        // code 3 sends hasRead F. Any other code, such as 2 from the home page, sends only the
        // shared filters.
        if (listFrom == 1) {
            params.put("regStaffId", mCurrentUser.getJobNumber());
        }
        if (listFrom == 3) {
            params.put("hasRead", "F");
        }
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        KnowledgeAnnounceList knowledgeAnnounceList = new Gson().fromJson(response, KnowledgeAnnounceList.class);
        updateList((ArrayList) knowledgeAnnounceList.getRows());
    }

    private void updateList(ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> rows) {
        if (null == details) {
            details = new ArrayList<>();
        }
        // With paging on, page 1 starts over and later pages append, so a page 1 of 10 rows
        // followed by a page 2 of 10 rows leaves 20 in the adapter.
        if (isPaging() && getCurrentPage() == 1) {
            details.clear();
        }
        details.addAll(rows);
        // The adapter wraps details directly, so later pages need only a notify.
        if (null == adapter) {
            adapter = new KnowledgeAnnounceListAdapter(mActivity, details);
            setListAdapter(adapter);
        } else {
            ((KnowledgeAnnounceListAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The tap position is reduced by one before indexing the adapter, so position 1 maps to
        // the first item.
        KnowledgeAnnounceList.KnowledgeAnnounceDetail detail =
                adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), KnowledgeAnnounceDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", detail);
        startActivityForResult(intent, 2);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_list_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the activity instead of navigating up.
                getActivity().finish();
                break;
            case R.id.menu_item_search:
                // Sends all five current filters so the search screen opens with them, and the
                // edited values come back under the same extra keys with request code 1.
                Intent intent = new Intent(getActivity(), KnowLedgeAnnounceSearchActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_START_DATE", startDate);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE", endDate);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_NAME", typeName);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_CODE", typeCode);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_KEY_WORDS", keyWords);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                refreshFromTop();
            }
            if (requestCode == 1) {
                // A RESULT_OK reply without data keeps the old filters and does not reload. Any
                // key missing from the data becomes null, because getStringExtra returns null for
                // an absent extra.
                if (null != data) {
                    startDate = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_START_DATE");
                    endDate = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE");
                    typeName = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_NAME");
                    typeCode = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_CODE");
                    keyWords = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_KEY_WORDS");
                    refreshFromTop();
                }
            }
            // The superclass is reached only for RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);

        }
    }
}
