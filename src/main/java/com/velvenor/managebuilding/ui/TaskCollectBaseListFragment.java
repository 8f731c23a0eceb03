/*
 * Paged task list that posts its filter fields to a work list endpoint and shows the returned plan
 * rows. initData builds listParams, which the tab subclasses then fill with their queryField,
 * period and status. getparameters turns those fields into request parameters, and resolveResponse
 * parses the reply with Gson and hands the rows to showList. The query menu sends listParams to
 * TaskCollectQueryActivity, whose result replaces listParams and reloads from the first page;
 * returning from a detail or evaluation screen also reloads.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.TaskCollectAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.RPlanManagerOriginal;
import com.velvenor.managebuilding.entity.TaskCollectListParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskCollectBaseListFragment extends BaseListFragment {
    /**
     * Filter state for every request; package-private so the tab subclasses can configure it after
     * super.initData.
     */
    TaskCollectListParams listParams;
    private TaskCollectAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // Reuses the incoming params when they have the right type, otherwise starts empty; either
        // way the subclasses overwrite fields afterwards.
        listParams = mBaseParams instanceof TaskCollectListParams ? (TaskCollectListParams) mBaseParams : new TaskCollectListParams();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // A non-empty title in listParams takes precedence over the default grid_item_task_collect
        // string.
        setTitleCustom(!MyStringUtil.isEmptyOrNullText(listParams.getTitle())? listParams.getTitle() : getString(R.string.grid_item_task_collect));
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getWorkListForApp.ht";
    }

    @Override
    public void resolveResponse(String response) {
        RPlanManagerOriginal entity = new Gson().fromJson(response, RPlanManagerOriginal.class);
        showList(entity.getRows());
    }

    /**
     * Creates the adapter on the first response and wires evaluation clicks to
     * WorkEvaluateDetailActivity with request code 2. Later responses are appended, but page 1 of
     * a paged list clears the old rows first. So two pages of 10 rows give 20 rows, and a refresh
     * back to page 1 leaves 10.
     */
    private void showList(List<RPlanManager> entity) {
        // Null rows are treated as an empty page.
        if (entity == null) {
            entity = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new TaskCollectAdapter(getActivity(), entity, new TaskCollectAdapter.Callback() {
                @Override
                public void onEvaluate(RPlanManager item) {
                    BaseParams params = new BaseParams();
                    params.setItem(item);
                    BaseVolleyActivity.newInstance(TaskCollectBaseListFragment.this, WorkEvaluateDetailActivity.class, params, 2);
                }
            });
            setListAdapter(adapter);
        } else {
            if (isPaging() && getCurrentPage() == 1) {
                adapter.clear();
            }
            adapter.addAll(entity);
            ((TaskCollectAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public HashMap<String, String> getparameters() {
        final ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("excDeptCode", listParams.getExcDeptCode());
        params.putParam("excManId", listParams.getExcManId());
        params.putParam("planStagecompleteTimeBegin", listParams.getTimeBegin());
        params.putParam("planStagecompleteTimeEnd", listParams.getTimeEnd());
        params.putParam("classifyStatus", listParams.getPlanStatus());
        // Concatenation turns the int type into text, so the week tab sends "1".
        params.putParam("queryField", listParams.getTypeFrom() + "");
        return params.getParams();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and super is then not called either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request 1 comes from the query screen and carries the edited filters that replace
        // listParams.
        if (requestCode == 1) {
            if (data != null) {
                listParams = (TaskCollectListParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
        }
        // Request 2 comes from the detail or evaluation screen, and the list is reloaded from the
        // top.
        if (requestCode == 2) {
            refreshFromTop();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows are skipped; with one header, position 1 maps to adapter item 0.
        if (position >= l.getHeaderViewsCount()) {
            RPlanManager item = adapter.getItem(position - l.getHeaderViewsCount());
            BaseParams params = new BaseParams();
            params.setItem(item);
            params.setType(1);
            BaseVolleyActivity.newInstance(this, WorkDetailListActivity.class, params, 2);
            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Menu item id 3 is the advanced query action matched in onOptionsItemSelected.
        MenuUtil.addMenuItem(menu, 3, R.string.advanced_query)
                .setIcon(R.drawable.menu_query)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected = true;
        if (item.getItemId() == 3) {
            // Request code 1 routes the result back through onActivityResult.
            TaskCollectQueryActivity.newInstance(this, TaskCollectQueryActivity.class, listParams, 1);
        } else {
            isSelected = super.onOptionsItemSelected(item);
        }
        return isSelected;
    }
}
