/*
 * Lists the progress entries of one plan, loaded page by page from the server, and opens the
 * detail screen to view an entry or add a new one. onRefresh sets page and calls volleyPost, with
 * getUrl and getparameters describing the request and resolveResponse merging the reply into
 * progressList. Pulling down restarts at page 1, and pulling up asks for the next page of 20. When
 * the detail screen returns RESULT_OK, the first page is fetched again, so saves and deletions
 * show up.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PlanManageProgressListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PlanManage;
import com.velvenor.managebuilding.entity.PlanManageProgress;
import com.velvenor.managebuilding.entity.PlanManageProgressOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 计划管理/计划进度列表
 */

public class PlanManageProgressListFragment extends BaseListFragment{

    private PlanManageProgressListAdapter adapter;
    private PlanManage plan;
    /**
     * Shared with the adapter, so changing this list and notifying the adapter updates the screen.
     */
    private ArrayList<PlanManageProgress> progressList;
    /**
     * 1-based page number sent with each request. It is reset to 1 on pull-down and after a detail
     * result, raised on pull-up, and lowered again when a later page fails.
     */
    private int page;
    private CurrentUser currentUser;
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private final int defaultMode = 0x00;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plan = (PlanManage) getArguments().get("com.velvenor.managebuilding.ui.PlanManageProgressListFragment.EXTRA_CONTENT");
        setTitleCustom(plan.getPlantitle());
        currentUser = CurrentUser.newInstance(getActivity());
        progressList = new ArrayList<>();
        page = 0x01;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // BOTH enables pull-down refresh and pull-up loading, and onRefresh tells the two apart by
        // the current mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        // menu_add also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_collect, R.id.menu_add, R.id.action_add, R.id.action_addItem,
                R.id.item_add, R.id.add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isActionHandled = true;
        switch (item.getItemId()) {
            case R.id.menu_item_add:
                // Only a user whose job number appears in the plan's excjobno or corjobno may add
                // entries; the check is a substring test on each string.
                if(plan.getExcjobno().contains(currentUser.getJobNumber())||plan.getCorjobno().contains(currentUser.getJobNumber())) {
                    Intent i = new Intent(getActivity(), PlanManageProgressDetailActivity.class);
                    // Only the plan is passed, so the detail screen opens the new-entry form.
                    i.putExtra(PlanManageProgressDetailFragment.extraValueKey, plan);
                    // onActivityResult reloads only for request code 0.
                    startActivityForResult(i, 0x00);
                }else{
                    ToastUtil.showToast("只有负责人和参与人可以登记进展!");
                }
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                isActionHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isActionHandled;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appGetByMainid.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode",currentUser.getMemberCode());
        paramsNotEmpty.putParam("mainid", plan.getId());
        // page goes as a decimal string, and pageSize is fixed at 20 entries.
        paramsNotEmpty.putParam("page", "" + page);
        paramsNotEmpty.putParam("pageSize","20");
        return paramsNotEmpty.getParams();
    }

    /**
     * Success needs a parsable reply with non-null rows and result 1; page 1 replaces the list and
     * later pages append to it. On failure the page number steps back, so if page 3 fails the
     * counter returns to 2 and the next pull-up asks for page 3 again; page 1 stays at 1.
     */
    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        PlanManageProgressOriginal planProgressOriginal = null;
        try {
            planProgressOriginal = gson.fromJson(response,PlanManageProgressOriginal.class);
        } catch (JsonSyntaxException e) {
            planProgressOriginal = null;
        }
        ArrayList<PlanManageProgress> list = planProgressOriginal == null ? null : planProgressOriginal.getRows();
        if (list!=null&&1==planProgressOriginal.getResult()) {
            if (page == 1) {
                progressList.clear();
            }
            progressList.addAll(list);
            // The adapter is made around progressList itself on the first successful reply; later
            // replies only notify it.
            if (adapter == null) {
                adapter = new PlanManageProgressListAdapter(mActivity, progressList);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            if (page > 1) {
                page--;
            }
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1 and pull-up moves to the next page before posting.
        if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView.getCurrentMode()) {
            page = 1;
        }
        if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView.getCurrentMode()) {
            page++;
        }
        volleyPost();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // List positions run one ahead of progressList, so position 1 is the first entry.
        PlanManageProgress planProgress = progressList.get(position-1);
        Intent i = new Intent(getActivity(), PlanManageProgressDetailActivity.class);
        i.putExtra(PlanManageProgressDetailFragment.extraValueKey, plan);
        // Passing the entry makes the detail screen read-only with the delete menu.
        i.putExtra(PlanManageProgressDetailFragment.extraProgressValueKey, planProgress);
        startActivityForResult(i, 0x00);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for detail screens started with code 0, and only after a successful save or
        // delete.
        if (resultCode == Activity.RESULT_OK&&requestCode==0) {
            page = 1;
            // The mode is narrowed to pull-from-start just for this volleyPost call and set back
            // to BOTH afterwards.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            volleyPost();
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * Stores the plan under the key that onCreate reads; onCreate dereferences it at once, so the
     * plan must not be null.
     */
    public static PlanManageProgressListFragment newInstance57(PlanManage plan){
        Bundle bundle = new Bundle();
        bundle.putSerializable("com.velvenor.managebuilding.ui.PlanManageProgressListFragment.EXTRA_CONTENT", plan);
        PlanManageProgressListFragment  fragment = new PlanManageProgressListFragment();
        fragment.setArguments(bundle);
        return  fragment;

    }
}
