/*
 * Lists enterprise announcements registered by the current user and lets the user open one, add
 * one or filter the list. The base list fragment sends the request to getUrl with getparameters,
 * and resolveResponse turns the JSON into rows. The filter fields start as a three-month window
 * ending today. They round-trip through the query screen inside an ExtraValueContent and are read
 * back in onActivityResult, which then reloads the list. Screens started from here for a result
 * trigger a reload only when they return RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PublishAnnounceListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.KnowledgeAnnounceList;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PublishAnnounceListFragment extends BaseListFragment {
    private PublishAnnounceListAdapter adapter;
    private CurrentUser currentUser;
    /**
     * Status code filter; empty means no status restriction. Its label is kept separately in
     * extName1.
     */
    private String dataStatus;
    private String extName1;
    private String beginDate;
    private String endDate;
    private String docKindCode;
    private String extName4;
    private String docKeyWords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.enterprise_announce);
        currentUser = CurrentUser.newInstance(getActivity());
        dataStatus = "";
        // Display label paired with the empty status code. It is handed to the query screen so
        // that screen can show the current choice.
        extName1 = "全部";
        // The default date range runs from three months ago to today, both in text form.
        beginDate = MyDateUtil.dateThreeMonthsAgoText();
        endDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
        docKindCode = "";
        // Kind label paired with docKindCode, kept only for the query screen.
        extName4 = "";
        docKeyWords = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Requests page 1 with a page size of 1000, sorted by order_no descending. The rows are
        // limited to the current user's member code, the user's job number as registering staff,
        // and the fixed announcement kind, plus the current filters.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("curPage", "1");
        params.putParam("pageSize", "1000");
        params.putParam("memberCode", currentUser.getMemberCode());
        params.putParam("regStaffId", currentUser.getJobNumber());
        params.putParam("isPaging", "1");
        params.putParam("orderField", "order_no");
        params.putParam("orderSeq", "desc");
        params.putParam("docKindSymbol", "ZSLB-QYGG");
        params.putParam("docKindFlag", "ZSLB-QYGG");
        params.putParam("beginregDate", beginDate);
        params.putParam("endregDate", endDate);
        params.putParam("dataStatus", dataStatus);
        params.putParam("docKindCode", docKindCode);
        params.putParam("docKeyWords", docKeyWords);
        params.putParam("systemIndex", "5");
        params.putParam("dataStyle", "1");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        List<KnowledgeAnnounceList.KnowledgeAnnounceDetail> list = new Gson().fromJson(response, KnowledgeAnnounceList.class).getRows();
        // A null row list is replaced by an empty one in setAdapterData. A new adapter is built on
        // every response, replacing the old rows.
        setAdapterData((ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail>) list);
    }

    private void setAdapterData(ArrayList<KnowledgeAnnounceList.KnowledgeAnnounceDetail> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        adapter = new PublishAnnounceListAdapter(mActivity, dataList);
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The click position is shifted by one, so the row at position 1 maps to adapter item 0.
        // This assumes exactly one row sits above the data.
        KnowledgeAnnounceList.KnowledgeAnnounceDetail detail = adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), PublishAnnounceDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", detail);
        // Request code 0 makes a RESULT_OK from the detail screen reload the list, for example
        // after a delete.
        startActivityForResult(intent, 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_query, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.menu_item_add:
                intent = new Intent(getActivity(), PublishAnnounceActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.menu_item_query:
                ExtraValueContent content = new ExtraValueContent();
                content.setExtName1(extName1);
                // The current filters are packed into the content: status label and code, the
                // begin and end dates, kind label and code, and keywords. The query screen can
                // then prefill them and send back the edited set.
                content.setExtCode1(dataStatus);
                content.setExtName2(beginDate);
                content.setExtName3(endDate);
                content.setExtName4(extName4);
                content.setExtCode4(docKindCode);
                content.setExtName5(docKeyWords);
                intent = new Intent(getActivity(), PublishAnnounceQueryActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.PublishAnnounceQueryFragment.EXTRA_CONTENT", content);
                startActivityForResult(intent, 2);
                break;
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen leaves the list and the filters unchanged,
        // and super is called only on OK.
        if (resultCode == -1) {
            if (requestCode == 0 || requestCode == 1) {
                volleyPost();
            }
            if (requestCode == 2) {
                // Code 2 copies the returned filters into the fields read by getparameters before
                // reloading, so the reload uses the new filters.
                ExtraValueContent content = (ExtraValueContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.PublishAnnounceQueryFragment.EXTRA_CONTENT");
                extName1 = content.getExtName1();
                dataStatus = content.getExtCode1();
                beginDate = content.getExtName2();
                endDate = content.getExtName3();
                extName4 = content.getExtName4();
                docKindCode = content.getExtCode4();
                docKeyWords = content.getExtName5();
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
