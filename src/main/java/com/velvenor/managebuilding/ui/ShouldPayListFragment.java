/*
 * Shows a paged, pull-to-refresh list of contract orders requested with flag "out" and narrowed by
 * an editable search condition. BaseListFragment drives each request through getUrl and
 * getparameters, and resolveResponse parses the JSON with Gson and hands the rows to showList. The
 * page field links the steps: onRefresh and onActivityResult set it before volleyPost,
 * getparameters sends it, and showList uses it to decide whether to clear the adapter. Row taps
 * open the detail screen, and the menu opens the search screen, whose OK result replaces condition
 * and reloads from page 1, or the count screen.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ShouldPayListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ShouldGathPayList;
import com.velvenor.managebuilding.entity.ShouldGgatherPay;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShouldPayListFragment extends BaseListFragment{
    /**
     * Created on the first response only; later pages are added to it, so it holds every page
     * since the last reset to page 1.
     */
    private ShouldPayListAdapter adapter;
    /**
     * 1-based page number; a value of 1 makes showList replace rows instead of appending.
     */
    private int page = 1;

    /**
     * Current filter, read by getparameters and handed to the search and count screens; the search
     * result replaces it.
     */
    private ShouldGgatherPay condition = new ShouldGgatherPay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);

        MyDateUtil.monthsAgo(6);
        // Default filter: empty dates, party and contract code, and each of the three status flags
        // T.
        condition.setStratTime("");
        condition.setEndTime("");
        condition.setPartId("");
        condition.setPartName("");
        condition.setPartPay("T");
        condition.setNotPay("T");
        condition.setHaspay("T");
        condition.setContractCode("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BOTH allows pull-down to reload and pull-up to fetch the next page, as onRefresh decides
        // from the current mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/queryContractOrderForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Values go into a plain HashMap; page 2 is sent as "2", and rows asks for 20 entries per
        // page.
        HashMap<String, String> map = new HashMap<>();
        // The member code comes from CurrentUser.newInstance on the host activity each time the
        // parameters are built.
        map.put("memberCode",CurrentUser.newInstance(getActivity()).getMemberCode());
        map.put("page" ,""+page);
        map.put("rows","20");
        // The value "out" sets this list apart from ShouldGatheringListFragment, which sends the
        // same keys with "in".
        map.put("flag", "out");
        map.put("begincontractSignDate", condition.getStratTime());
        map.put("endcontractSignDate", condition.getEndTime());
        map.put("partName", condition.getPartName());
        map.put("jsbf", condition.getPartPay());
        map.put("wjs", condition.getNotPay());
        map.put("yjs", condition.getHaspay());
        map.put("contractCode", condition.getContractCode());
        return map;
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        ShouldGathPayList shouldGathPayList = gson.fromJson(response, ShouldGathPayList.class);
        // No message is shown for an empty result; null rows become an empty list in showList.
        showList(shouldGathPayList.getRows());
    }

    private void showList(List<ShouldGathPayList.GatheringDetail> gatheringDetailList){
        if(gatheringDetailList==null){
            gatheringDetailList=new ArrayList<>();
        }
        // Example: page 1 with 20 rows creates the adapter; a pull-up sets page 2 and its rows are
        // appended, giving 40; pulling down sets page 1 and the adapter is cleared first.
        if(adapter==null){
            adapter=new ShouldPayListAdapter(getActivity(),gatheringDetailList);
            setListAdapter(adapter);
        }else{
            if(page==1){
                adapter.clear();
            }
            adapter.addAll(gatheringDetailList);
            ((ShouldPayListAdapter)getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // position counts the pull-to-refresh header row
        ShouldGathPayList.GatheringDetail gatheringDetail=adapter.getItem(position-1);
        // The detail screen is started with the row and the type EXTRA_PAY; the gathering list
        // starts the same activity with EXTRA_GATHER.
        Intent intent=new Intent(getActivity(),ShouldGatherPayDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_GATHER_VALUE",gatheringDetail);
        intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_TYPE", "com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_PAY");
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shouldgathering, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only if the host declares a parent activity; every branch then
                // falls through to super.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_search:
                Intent intent=new Intent(getActivity(),ShouldGatherPaySearchActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_TYPE", "com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_PAY");
                if(condition!=null){
                    intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_VALUE",condition);
                }
                // Request code 0 is the one onActivityResult checks before reading the returned
                // condition.
                startActivityForResult(intent,0);
                break;
            case R.id.menu_item_count:
                // The count screen receives the type VALUE_PAY together with the current condition
                // under the EXTRA_GATHER_VALUE key.
                Intent countIntent=new Intent(getActivity(),ShouldPayCountListActivity.class);
                countIntent.putExtra("com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_TYPE", "com.velvenor.managebuilding.ui.ShouldCountListFragment.VALUE_PAY");
                countIntent.putExtra("com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_GATHER_VALUE",condition);
                startActivity(countIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search keeps condition, page and the list as they were.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 0){
            if(data!=null){
                condition= (ShouldGgatherPay) data.getSerializableExtra("com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_QUERY_VALUE");
                LogUtil.logWarn("mPartId====" + condition.getPartId());
            }

        }
        // reload from the first page with the new search condition
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // page must be 1 before volleyPost so getparameters requests the first page and showList
        // clears the old rows instead of appending.
        page=1;
        volleyPost();
        // Switching back to BOTH lets pull-up paging work again after this reload.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        PullToRefreshBase.Mode mode=refreshView.getCurrentMode();
        // Only these two modes change page; any other mode re-requests the current page.
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            page = 1;
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            page += 1;
        }
        volleyPost();
    }

}
