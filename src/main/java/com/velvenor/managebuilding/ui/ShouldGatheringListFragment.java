/*
 * Shows a paged, pull-to-refresh list of contract orders requested with flag "in" and narrowed by
 * a search condition the user can edit. BaseListFragment drives each request: getUrl and
 * getparameters describe it, and resolveResponse gets the JSON, which Gson parses and showList
 * pushes into the adapter. The page field is shared state: onRefresh and onActivityResult set it
 * before volleyPost, getparameters sends it, and showList reads it to choose between replacing and
 * appending rows. Tapping a row opens the detail screen, and the menu opens either the search
 * screen, whose result replaces condition and reloads, or the count screen.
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
import com.velvenor.managebuilding.adapter.ShouldGatherListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.ShouldGathPayList;
import com.velvenor.managebuilding.entity.ShouldGgatherPay;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShouldGatheringListFragment extends BaseListFragment{
    /**
     * Created on the first response only; later responses reuse it, so it holds every page loaded
     * since the last reset to page 1.
     */
    private ShouldGatherListAdapter adapter;
    /**
     * 1-based page number sent to the server; showList clears earlier rows only when it is 1.
     */
    private int page = 1;

    /**
     * Current filter, sent field by field in getparameters and handed to the search and count
     * screens; it is replaced by whatever the search screen returns.
     */
    private ShouldGgatherPay condition = new ShouldGgatherPay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);

        MyDateUtil.monthsAgo(6);
        // Default filter: no date range, party or contract code, and each of the three status
        // flags set to T.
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
        // BOTH enables pull-down and pull-up; onRefresh tells them apart by the current mode to
        // reset or advance page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/queryContractOrderForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Every value is a string: page 3 goes out as "3", and rows asks for 20 entries per page.
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("memberCode",mCurrentUser.getMemberCode());
        params.putParam("page" , "" + page);
        params.putParam("rows", "20");
        // The value "in" sets this list apart from ShouldPayListFragment, which sends the same
        // keys with "out".
        params.putParam("flag", "in");
        params.putParam("begincontractSignDate", condition.getStratTime());//开始时间
        params.putParam("endcontractSignDate", condition.getEndTime());//结束时间
        params.putParam("partName", condition.getPartName());
        params.putParam("jsbf", condition.getPartPay());//部分付款 T/F
        params.putParam("wjs", condition.getNotPay());//未结算 T/F
        params.putParam("yjs", condition.getHaspay());//已结算 T/F
        params.putParam("contractCode", condition.getContractCode());//合同编号
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson=new Gson();
        ShouldGathPayList shouldGathPayList = gson.fromJson(response, ShouldGathPayList.class);
        List<ShouldGathPayList.GatheringDetail> rows=shouldGathPayList.getRows();
        // The toast fires only for an empty list; a null rows value skips it, and showList turns
        // null into an empty list, so the adapter always receives a non-null list.
        if(rows!=null&&rows.size()==0){
            ToastUtil.showResToast(R.string.noData);
        }
        showList(rows);
    }

    private void showList(List<ShouldGathPayList.GatheringDetail> gatheringDetailList){
        if(gatheringDetailList==null){
            gatheringDetailList=new ArrayList<>();
        }
        // Example: the first response on page 1 with 20 rows creates the adapter; a pull-up sets
        // page 2 and its rows are appended, giving 40; a later pull-down sets page 1 and clears
        // before adding.
        if(adapter==null){
            adapter=new ShouldGatherListAdapter(getActivity(),gatheringDetailList);
            setListAdapter(adapter);
        }else{
            if(page==1){
                adapter.clear();
            }
            adapter.addAll(gatheringDetailList);
            ((ShouldGatherListAdapter)getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // position counts the pull-to-refresh header row
        ShouldGathPayList.GatheringDetail gatheringDetail=adapter.getItem(position-1);
        // The row goes in as an extra with the type string EXTRA_GATHER; ShouldPayListFragment
        // starts the same activity with EXTRA_PAY instead.
        Intent intent=new Intent(getActivity(),ShouldGatherPayDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_GATHER_VALUE",gatheringDetail);
        intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_TYPE","com.velvenor.managebuilding.ui.ShouldGatherPayDetailFragment.EXTRA_GATHER");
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
                // Up navigation happens only when a parent activity is declared for the host;
                // every branch then falls through to super.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_search:
                Intent intent=new Intent(getActivity(),ShouldGatherPaySearchActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_TYPE","com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_GATHER");
                if(condition!=null){
                    intent.putExtra("com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_VALUE",condition);
                }
                // Request code 0 ties this launch to onActivityResult, which reads the returned
                // condition only for that code.
                startActivityForResult(intent,0);
                break;
            case R.id.menu_item_count:
                // The count screen gets the current condition and the type VALUE_GATHER;
                // ShouldPayCountListActivity passes both on to its fragment.
                Intent countIntent=new Intent(getActivity(),ShouldPayCountListActivity.class);
                countIntent.putExtra("com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_TYPE","com.velvenor.managebuilding.ui.ShouldCountListFragment.VALUE_GATHER");
                countIntent.putExtra("com.velvenor.managebuilding.ui.ShouldCountListFragment.EXTRA_GATHER_VALUE",condition);
                startActivity(countIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search leaves condition, page and the list untouched.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 0){
            if(data!=null){
                condition= (ShouldGgatherPay) data.getSerializableExtra("com.velvenor.managebuilding.ui.ShouldGatherPaySearchFragment.EXTRA_QUERY_VALUE");
            }

        }
        // reload from the first page with the new search condition
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // page is reset before volleyPost because getparameters sends it and showList clears the
        // adapter only on page 1, so the new results replace the old rather than being appended.
        page=1;
        volleyPost();
        // Restoring BOTH re-enables pull-up paging after the reload.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        PullToRefreshBase.Mode mode=refreshView.getCurrentMode();
        // The two checks are exclusive; with any other mode page is kept and the same page is
        // requested again.
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            page = 1;
        }
        if (mode.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            page += 1;
        }
        volleyPost();
    }

}
