/*
 * Paged list of finished plan tasks: each request asks getList.ht for the finished-list record
 * style, and each response's rows are parsed into RPlanManager items. Those items are appended to
 * a list shared with the adapter, which is cleared when page 1 loads. Tapping a row opens
 * WorkDetailListActivity with that task, type 1, and request code 0. The up arrow navigates to the
 * parent activity when one is declared.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.adapter.WrokProcessFinishAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.RPlanManagerOriginal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkProcessFinishListFragment extends BaseListFragment {
    /**
     * Accumulates rows across pages; created on the first response.
     */
    ArrayList<RPlanManager> planManagers;

    private WrokProcessFinishAdapter finishAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // To indicate that the activity would like to receive a call to
        // onCreateOptionsMenu() so that an action bar item can be created
        setHasOptionsMenu(true);
        // The up arrow is enabled only when the activity declares a parent, matching the check in
        // onOptionsItemSelected.
        ActionBar actionBar = ((BaseVolleyActivity) getActivity())
                .getSupportActionBar();
        if (actionBar != null && NavUtils.getParentActivityName(getActivity()) != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        // Turns paging on; bindPlanList checks this to decide when to clear old rows.
        setIsPaging(true);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Index is fixed at "0"; rows are sorted by the three listed fields in descending order.
        params.put("index", "0");
        params.put("orderField", "PLAN_KIND_TYPE,PLAN_APPDEPT_NAME,ORDER_NO");
        params.put("orderSeq", "desc");
        params.put("recordTypeStyle", "getFinishedListForMobile");
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        RPlanManagerOriginal rPlanManagerOriginal = new Gson().fromJson(response,RPlanManagerOriginal.class);
        bindPlanList(rPlanManagerOriginal.getRows());
    }

    private void bindPlanList(List<RPlanManager> plans) {
        if (planManagers == null) {
            planManagers = new ArrayList<RPlanManager>();
        }
        // Page 1 means a fresh load, so old rows are dropped; later pages append to what is
        // already shown.
        if (isPaging() && getCurrentPage() == 1) {
            planManagers.clear();
        }
        planManagers.addAll(plans);
        // The adapter is created once over the same list; later responses only notify it.
        if (finishAdapter == null) {

            finishAdapter = new WrokProcessFinishAdapter(mActivity,planManagers);
            setListAdapter(finishAdapter);
        }
        ((WrokProcessFinishAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Adapter indices run one behind list positions here, so list position 1 maps to the first
        // task.
        RPlanManager workTask =  finishAdapter.getItem(position-1);
        BaseParams<RPlanManager> params = new BaseParams<>();
        params.setItem(workTask);
        params.setType(1);
        BaseVolleyActivity.newInstance(this, WorkDetailListActivity.class,
                params, 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    // Navigates up when a parent exists, then still passes the item to super.
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                return super.onOptionsItemSelected(item);
            default:

                return super.onOptionsItemSelected(item);
        }
    }

}
