/*
 * Lists work summaries from the server page by page, and opens the detail, new and query screens.
 * initData builds the filter. With from 4 it filters by project name; otherwise it uses a submit
 * date range from one month ago to today. getparameters turns the filter and the user's member
 * code into request parameters. resolveResponse merges each page into the summaries list.
 * onActivityResult reloads from the top when a detail or new screen returns OK, and replaces the
 * filter when the query screen returns one.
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
import com.velvenor.managebuilding.adapter.WorkSummaryAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RSummaryManager;
import com.velvenor.managebuilding.entity.WorkSummaryQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class WorkSummaryListFragment extends BaseListFragment
{
    private WorkSummaryAdapter adapter;
    private BaseParams params;
    private ArrayList<RSummaryManager> summaries;
    private CurrentUser user;
    /**
     * The current filter. The query screen receives it and returns its replacement.
     */
    private WorkSummaryQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        params = mBaseParams;
        this.user = CurrentUser.newInstance(this.getActivity());
        queryParams = new WorkSummaryQueryParams();
        // The status filter starts with an empty code and a fixed display name.
        queryParams.setSummaryStatusCode("");
        queryParams.setSummaryStatusName("\u5168\u90e8");
        queryParams.setReadOnly(params.isReadOnly());
        // With from 4 only the project name is set and no dates. getparameters also skips the date
        // parameters in that case.
        if (params.getFrom() == 4) {
            queryParams.setProjectName(params.getName());
        } else {
            // Both dates are formatted as "yyyy-MM-dd" strings, the format the request sends.
            queryParams.setBeginSubmitDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(1), "yyyy-MM-dd"));
            queryParams.setEndSubmitDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(2131298027);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/planAndAssessInCloud/rSummaryManager/getListForApp.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Date bounds are sent only outside from 4, matching what initData filled in.
        if (this.params.getFrom() != 4) {
            params.putParam("beginsummarySubTime", queryParams.getBeginSubmitDate());
            params.putParam("endsummarySubTime", queryParams.getEndSubmitDate());
        }
        params.putParam("dataStatus", queryParams.getSummaryStatusCode());
        params.putParam("memberCode", user.getMemberCode());
        params.putParam("projectName", queryParams.getProjectName());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The TypeToken keeps the generic RSummaryManager type, so Gson builds typed rows instead
        // of plain maps.
        BaseOriginal<RSummaryManager> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<RSummaryManager>>() {
        }.getType());
        if (summaries == null) {
            summaries = new ArrayList<>();
        }
        // Page 1 replaces the list, so a refresh does not duplicate rows. Later pages are
        // appended.
        if (isPaging() && getCurrentPage() == 1) {
            summaries.clear();
        }
        summaries.addAll(original.getRows());
        // The adapter is created once over the same list. Later pages only notify it.
        if (adapter == null) {
            adapter = new WorkSummaryAdapter(mActivity, this.summaries);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Clicks on header rows are ignored. The header count is subtracted to get the adapter
        // index; with one header, position 3 is item 2.
        if (position >= l.getHeaderViewsCount()) {
            Class clss = WorkSummaryDetailActivity.class;
            RSummaryManager summary = (RSummaryManager) adapter.getItem(position - l.getHeaderViewsCount());
            // Opens the detail screen as type 1 with this list's readOnly flag. Request code 3
            // triggers a reload on OK.
            WorkSummaryDetailActivity.newInstance(
                    this, clss, new BaseParams().setItem(summary).setType(1).setReadOnly(params.isReadOnly()), 3);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // With from 4 no menu is shown. A readOnly list hides the new-summary item.
        if (!(this.params.getFrom() == 4)) {
            inflater.inflate(R.menu.activity_work_summary_list, menu);
            if (params.isReadOnly()) {
                menu.findItem(R.id.work_summary_list_item_new_summary).setVisible(false);
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.work_summary_list_item_new_summary:
                // A new summary opens the detail screen as type 2 with request code 1.
                WorkSummaryDetailActivity.newInstance(this, WorkSummaryDetailActivity.class, new BaseParams().setType(2), 1);
                break;
            case R.id.work_summary_list_item_query:
                // The query screen gets the current filter with request code 2.
                BaseVolleyActivity.newInstance(this, WorkSummaryQueryActivity.class, queryParams, 2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3 || requestCode == 1) {
                refreshFromTop();
            }
            if (requestCode == 2) {
                // The returned filter replaces the whole current one before the reload from the
                // top.
                queryParams = (WorkSummaryQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
