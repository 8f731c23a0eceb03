/*
 * Shows a paged list of plan records fetched from the server for a date range and an executor
 * filter, and opens the detail, query, add and evaluation screens from it. initData seeds the
 * filter with the last seven days, the base list class builds each request from getUrl and
 * getparameters, and it hands the reply to resolveResponse, which merges the parsed rows into the
 * list behind the adapter. Child screens are started with request codes, and onActivityResult uses
 * those codes to reload from page one, to swap in a new filter or to delete the selected plan. The
 * delete path reads selectedPlan, which only onListItemClick sets, and it posts through the
 * activity captured in onCreateOptionsMenu.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.DelegateTaskListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DelegateTaskListParams;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.RPlanManagerOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DelegateTaskListFragment extends BaseListFragment {
    /**
     * Current filter. It is handed to the query screen and replaced whole by the object that
     * screen returns under request code 4.
     */
    private DelegateTaskListParams params;
    private DelegateTaskListAdapter adapter;
    /**
     * Pages accumulate here. The adapter holds this same list instance, so adding to it or
     * clearing it shows up after notifyDataSetChanged.
     */
    private ArrayList<RPlanManager> rows;
    /**
     * Set by onListItemClick. It is read by the request code 3 branch and by deletePlan.
     */
    private RPlanManager selectedPlan;
    /**
     * Assigned only in onCreateOptionsMenu. deletePlan posts through it, so deleting needs the
     * menu to have been created first.
     */
    private BaseVolleyActivity activity;
    /**
     * Takes the id string returned under request code 5 and is reset to empty before the other
     * refreshes.
     */
    private String targetId = "";

    @Override
    public void initData() {
        super.initData();
        params = new DelegateTaskListParams();
        // Default window runs from seven days before now up to now.
        params.setBeginDate(MyDateUtil.daysAgo(7));
        params.setEndDate(new Date());
        params.setExcManCode("");
        params.setExcManName("");
        // Paging makes updateList clear rows when page 1 arrives, instead of appending to it.
        setIsPaging(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("task_excManIds", params.getExcManCode());
        paramsNotEmpty.putParam("beginRegDate", MyDateUtil.formatWithPatternSafe(params.getBeginDate(), "yyyy-MM-dd"));
        // The end day is sent one day later, so a chosen end day D goes out as D+1 and the whole
        // of day D lies before the upper bound.
        paramsNotEmpty.putParam("endRegDate", MyDateUtil.formatWithPatternSafe(MyDateUtil.addDays(params.getEndDate(), 1), "yyyy-MM-dd"));
        paramsNotEmpty.putParam("recordTypeStyle", "getAppointPlanListForMobile");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // Parses the reply into the wrapper type, and only its rows are used.
        RPlanManagerOriginal original = new Gson().fromJson(response, RPlanManagerOriginal.class);
        List<RPlanManager> rows = original.getRows();
        updateList(rows);
    }


    /**
     * Creates the backing list on first use, clears it for page 1, appends the new rows, builds
     * the adapter only once, then refreshes the view.
     */
    private void updateList(List<RPlanManager> list) {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // A refresh loads page 1 and replaces the old rows, while page 2 or later adds to what is
        // already shown.
        if (isPaging() && getCurrentPage() == 1) {
            rows.clear();
        }
        rows.addAll(list);
        if (adapter == null) {
            // The adapter is built once over the shared rows list. Its callback opens the
            // evaluation screen under request code 6, and an OK result from that screen triggers a
            // reload.
            adapter = new DelegateTaskListAdapter(getActivity(), rows, new DelegateTaskListAdapter.Callback() {
                @Override
                public void onTaskSelected(RPlanManager rPlanManager) {
                    // This local BaseParams shadows the filter field, so the filter is left
                    // untouched.
                    BaseParams params = new BaseParams();
                    params.setItem(rPlanManager);
                    BaseVolleyActivity.newInstance(DelegateTaskListFragment.this, WorkEvaluateDetailActivity.class, params, 6);
                }
            });
            this.setListAdapter(adapter);
        }
        ((DelegateTaskListAdapter) this.getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions are offset by one from rows, so position 1 reads rows.get(0).
        selectedPlan = rows.get(position - 1);
        BaseParams params = new BaseParams();
        // Opens the detail screen with type 1 under request code 2. An OK result resets targetId
        // and reloads.
        params.setType(1);
        params.setItem(selectedPlan);
        BaseVolleyActivity.newInstance(DelegateTaskListFragment.this, DetailDelegateTaskActivity.class, params, 2);
    }

    //添加toolBar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseVolleyActivity) getActivity()).getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(R.string.task);
        }
        inflater.inflate(R.menu.query_delete_add, menu);
        // The activity is captured here for later use by deletePlan.
        activity = (BaseVolleyActivity) getActivity();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items are matched by raw integer ids. One opens the query screen under code 4. The other
        // starts the add screen under code 1 and then returns through the default branch.
        switch (item.getItemId()) {
            case 2131758278:
                // The current filter is passed, so the query form opens with the values now in
                // effect.
                BaseVolleyActivity.newInstance(this, DelegateTaskQueryActivity.class, params, 4);
                break;
            case 2131758251:
                Intent intent = new Intent(this.getActivity(), AddDelegateTaskActivity.class);
                startActivityForResult(intent, 1);
                // no break: falls through to the default handling
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled child screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The query screen returns the edited filter as a Serializable extra. It replaces
            // params and the list reloads from the top, and this branch skips super.
            if (requestCode == 4 && data != null) {
                params = (DelegateTaskListParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                refreshFromTop();
            } else {
                switch (requestCode) {
                    case 1:
                        targetId = "";
                        refreshFromTop();
                        break;
                    case 2:
                        targetId = "";
                        refreshFromTop();
                        break;
                    case 3:
                        // Plans whose kind is "Temp" are not deleted; a message is shown instead.
                        if ("Temp".equals(selectedPlan.getPlanKindType())) {
                            Toast.makeText(getActivity(), R.string.select_template, Toast.LENGTH_SHORT).show();
                        } else {
                            deletePlan();
                        }
                        break;
                    case 5:
                        targetId = data.getStringExtra("com.velvenor.managebuilding.ui.extra_id");
                        refreshFromTop();
                        break;
                    case 6:
                        refreshFromTop();
                        break;
                    default:
                        break;
                }
                // Every OK result except code 4 with data also reaches the base class, including
                // code 4 with null data.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void deletePlan() {
        // Posts the selected plan's id to the delete endpoint.
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/del.ht");
        HashMap<String, String> paramsDel = new HashMap<>();
        paramsDel.put("id", selectedPlan.getId());

        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, paramsDel, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                SuccessMessage msg = new Gson().fromJson(result, SuccessMessage.class);
                // A result of "1" counts as deleted, and "0" or a missing message or result shows
                // the failure toast. Any other value shows nothing.
                if (msg != null && msg.getResult() != null) {
                    String strDel = msg.getResult();
                    if (strDel.equals("0")) {
                        Toast.makeText(getActivity(), R.string.deletefalse, Toast.LENGTH_SHORT).show();
                    } else if (strDel.equals("1")) {
                        Toast.makeText(getActivity(), R.string.deletetrue, Toast.LENGTH_SHORT).show();
                        // Marks the hosting activity's result as OK, so whatever started it can
                        // tell that data changed.
                        getActivity().setResult(Activity.RESULT_OK);
                        targetId = "";
                        refreshFromTop();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.deletefalse, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
}
