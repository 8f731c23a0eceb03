/*
 * Lists score records for approval, loading them page by page from a server endpoint, and lets the
 * user change the filters or open a record. onCreate seeds the filter fields and getparameters
 * turns them into request parameters. resolveResponse parses each page with Gson and hands its
 * rows to appendRows, which rebuilds or extends the one items list behind a single adapter. The
 * search menu item opens the query screen with request code 0, and onActivityResult copies the
 * returned filters back. After any OK result, from the query or from a record's detail screen, the
 * list reloads from the first page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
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
import com.velvenor.managebuilding.adapter.PersonalScoreListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.PersonalScoreList;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreApprovalListFragment extends BaseListFragment {
    private PersonalScoreListAdapter adapter;
    private String beginDate;
    private String endDate;
    /**
     * dataStatus is the status code sent to the server. dataStatusName is only its label, carried
     * to and from the query screen so the form can show the current choice.
     */
    private String dataStatus;
    private String dataStatusName;
    /**
     * payStaffIds and inStaffIds are sent as filters. The matching name fields only travel with
     * them to the query screen for display.
     */
    private String payStaffIds;
    private String payStaffName;
    private String inStaffIds;
    private String inStaffName;
    /**
     * items is the one list the adapter reads. appendRows changes it in place instead of replacing
     * it, so the adapter built on the first page keeps seeing new rows.
     */
    private ArrayList<PersonalScoreList.PersonalScoreContent> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("奖惩积分审批");
        setIsPaging(true);
        beginDate = "";
        endDate = "";
        items = new ArrayList<>();
        // The list starts filtered to the "submit" status. Its label comes from the same string
        // resource the status dialog shows for its "submit" choice, so the query form opens with a
        // matching label.
        dataStatus = "submit";
        dataStatusName = getString(2131296434);
        payStaffIds = "";
        payStaffName = "";
        inStaffIds = "";
        inStaffName = "";
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/getDispatchValueList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("staffId", mCurrentUser.getJobNumber());
        // Every filter is passed even while it is still the empty string set in onCreate.
        params.putParam("beginregDate", beginDate);
        params.putParam("endregDate", endDate);
        params.putParam("dataStatus", dataStatus);
        params.putParam("payStaffIds", payStaffIds);
        params.putParam("inStaffIds", inStaffIds);
        // Results come newest registration date first.
        params.putParam("orderField", "reg_date");
        params.putParam("orderSeq", "desc");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        PersonalScoreList list = gson.fromJson(response, PersonalScoreList.class);
        List<PersonalScoreList.PersonalScoreContent> rows = list.getRows();
        appendRows(rows);
        // rows may be null, which appendRows tolerates. The empty-result toast fires only for a
        // non-null list with no rows.
        if (rows != null && rows.size() == 0) {
            ToastUtil.showResToast(2131298521);
        }
    }

    private void appendRows(List<PersonalScoreList.PersonalScoreContent> rows) {
        // Page 1 means a fresh query or refresh, so old rows are dropped, while later pages
        // append. For example, page 1 with 10 rows leaves 10 items, and page 2 with 10 more leaves
        // 20.
        if (getCurrentPage() == 1) {
            items.clear();
        }
        if (rows != null) {
            items.addAll(rows);
        }
        // The adapter is built once, on the first response, over items in "approval" mode. Later
        // responses only notify it.
        if (adapter == null) {
            adapter = new PersonalScoreListAdapter(getActivity(),
                    items, "approval");
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // position runs one ahead of the index into items, so a tap at position 3 reads
        // items.get(2).
        PersonalScoreList.PersonalScoreContent item = items.get(position - 1);
        Intent intent = new Intent(getActivity(), PersonalScoreDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_VALUE", item);
        intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_TYPE",
                "assign");
        intent.putExtra("com.velvenor.managebuilding.ui.PersonalScoreDetailFragment.EXTRA_FROM",
                "APPROVAL");
        // Request code 1 marks the detail screen. onActivityResult reloads after an OK result from
        // it but reads filters only for code 0.
        startActivityForResult(intent, 1);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820607, menu);
        // menu_company_events_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_company_events_query, R.id.action_search, R.id.menu_item_query,
                R.id.mi_selectDate);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_search:
                // The current filters, both codes and labels, go into the slots the query fragment
                // reads: 1 and 2 for the dates, 3 for the status, 4 for payStaffIds and 5 for
                // inStaffIds.
                ExtraValueContent content = new ExtraValueContent();
                content.setExtName1(beginDate);
                content.setExtName2(endDate);
                content.setExtName3(dataStatusName);
                content.setExtCode3(dataStatus);
                content.setExtName4(payStaffName);
                content.setExtCode4(payStaffIds);
                content.setExtName5(inStaffName);
                content.setExtCode5(inStaffIds);
                Intent intent = new Intent(getActivity(), ScoreApprovalQueryActivity.class);
                intent.putExtra(ScoreApprovalQueryFragment.EXTRA_CONTENT, content);
                startActivityForResult(intent, 0);
                break;
        }
        // The base class still sees every item, including home and search.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only request 0 carries filters. The query fragment fills every slot, so each field
            // here is overwritten even if the user left it unchanged.
            if (requestCode == 0 && data != null) {
                ExtraValueContent result = (ExtraValueContent) data.getSerializableExtra(ScoreApprovalQueryFragment.EXTRA_CONTENT);
                beginDate = result.getExtName1();
                endDate = result.getExtName2();
                dataStatus = result.getExtCode3();
                dataStatusName = result.getExtName3();
                payStaffIds = result.getExtCode4();
                payStaffName = result.getExtName4();
                inStaffIds = result.getExtCode5();
                inStaffName = result.getExtName5();
            }
            // Reloading from the top resets paging, so appendRows clears the old rows before
            // adding the new page.
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
