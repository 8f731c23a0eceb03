/*
 * Shows a paged list of project stage events filtered by project name and a date range, which by
 * default runs from firstDayOfMonthBefore(3) to today. The filter lives in queryParams, which the
 * menu hands to the query screen under request code 2; the params it returns replace the filter,
 * and the list reloads from the first page. Tapping a row opens its detail read-only under request
 * code 1, and an OK result from there also reloads from the top. resolveResponse clears events
 * only for the first page and appends later pages.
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
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.entity.StageRecorQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 项目日志列表页面
 */
public class StageRecorCountListFragment extends BaseListFragment {
    /**
     * Request code for the query screen, kept apart from the detail screen's code 1 so
     * onActivityResult can tell the two results apart.
     */
    private final int requestCode = 2;
    private StageRecordCountAdapter adapter;
    /**
     * Backing list shared with the adapter; pages are appended to it, and it is cleared only when
     * page 1 arrives.
     */
    private ArrayList<ProjectStageEvents> events;
    private StageRecorQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        events = new ArrayList<>();
        queryParams = new StageRecorQueryParams();
        queryParams.setBeiginDate(MyDateUtil.firstDayOfMonthBefore(3));
        // The end date is today in yyyy-MM-dd, the same pattern the query screen writes.
        queryParams.setEndDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("项目日志列表");
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The base menu is built first and the query item is added to it.
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_self_query, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_query:
                // The current filter goes to the query screen as its base params, so that screen
                // opens prefilled.
                StageRecorCountQueryActivity.newInstance(this, StageRecorCountQueryActivity.class, queryParams, requestCode);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getListForProjectLog.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("projectName", queryParams.getProjectName());
        params.putParam("hdateBegin", queryParams.getBeiginDate());
        params.putParam("hdateEnd", queryParams.getEndDate());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<ProjectStageEvents> original = gson.fromJson(response, new TypeToken<BaseOriginal<ProjectStageEvents>>
                () {
        }.getType());
        // A result of 1 with non-null rows counts as success; anything else shows a toast and
        // leaves the list as it was.
        if (1 == original.getResult() && original.getRows() != null) {
            // Page 1 replaces the list, while later pages are appended to it.
            if (isPaging() && getCurrentPage() == 1) {
                events.clear();
            }
            events.addAll(original.getRows());
            if (adapter == null) {
                adapter = new StageRecordCountAdapter(mActivity, events);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The base handler runs before the header check, so it also sees header taps.
        super.onListItemClick(l, v, position, id);
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        ProjectStageEvents item = (ProjectStageEvents) adapter.getItem(position - l.getHeaderViewsCount());
        BaseVolleyActivity.newInstance(StageRecorCountListFragment.this, StageRecorDetailActivity.class,
                new BaseParams().setItem(item).setType(1).setReadOnly(true), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                refreshFromTop();
            }
            // The params returned by the query screen become the new filter, and the list restarts
            // from the first page with them.
            if (requestCode == this.requestCode) {
                queryParams = (StageRecorQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
        }
    }
}
