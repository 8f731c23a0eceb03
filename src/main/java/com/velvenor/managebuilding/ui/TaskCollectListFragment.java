/*
 * Paged list of plan rows within a date range, by default for the current user, with a tappable
 * header that shows the range and opens TaskCollectQueryActivity. onCreate seeds queryParams with
 * the last ten days, a check type and the user's real name. getparameters converts the dates to
 * millisecond strings and picks the job numbers, and resolveResponse fills both the list and the
 * header's range text. Results from the query screen replace queryParams and reload from the first
 * page; results from the detail or evaluation screens also reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.TaskCollectAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.AttendanceParams;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.RPlanManagerOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TaskCollectListFragment extends BaseListFragment {
    /**
     * Current filters; replaced as a whole by the query screen's result.
     */
    private AttendanceParams queryParams;
    private TextView rangeView, beginDateView, endDateView;
    private TaskCollectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.grid_item_task_collect);
        setIsPaging(true);
        queryParams = mBaseParams instanceof AttendanceParams ? (AttendanceParams) mBaseParams : new AttendanceParams();
        // These defaults always overwrite any dates carried in by mBaseParams: from ten days
        // before now up to today.
        queryParams.setStartDate(MyDateUtil.formatWithPatternSafe(MyDateUtil.daysAgo(10), "yyyy-MM-dd"));
        queryParams.setEndDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        queryParams.setCheckType("complateDate");
        // Names is shown in the header whenever no server range applies.
        queryParams.setNames(mCurrentUser.getRealName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header summarises the query; a click anywhere on it opens the query screen.
        final View query = getLayoutInflater(savedInstanceState).inflate(R.layout.item_attendance_query, null, false);
        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openQuery();
            }
        });
        rangeView = (TextView) query.findViewById(R.id.textView_range);
        beginDateView = (TextView) query.findViewById(R.id.textView_beginDate);
        endDateView = (TextView) query.findViewById(R.id.textView_endDate);
        mListview.addHeaderView(query);
        showDates();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getList.ht";
    }

    @Override
    public void resolveResponse(String response) {
        RPlanManagerOriginal entity = new Gson().fromJson(response, RPlanManagerOriginal.class);
        List<RPlanManager> list = entity.getRows();
        // Only a present but empty row list triggers the toast; null rows show nothing.
        if (list != null && list.size() == 0) {
            ToastUtil.showResToast(R.string.taskCheckListEmpty);
        }
        showList(list);
        // The server's range text is shown only when it is non-blank and no job numbers were
        // chosen. Otherwise the chosen names are shown, which by default is the user's own name.
        rangeView.setText((entity.getRange() != null && !MyStringUtil.isBlank(entity.getRange())) && MyStringUtil.isEmptyOrNullText(queryParams.getJobNos()) ? entity.getRange() : queryParams.getNames());
    }

    /**
     * Same adapter handling as the base list: create once, then clear on page 1 of a refresh and
     * append.
     */
    private void showList(List<RPlanManager> entity) {
        if (entity == null) {
            entity = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new TaskCollectAdapter(getActivity(), entity, new TaskCollectAdapter.Callback() {
                @Override
                public void onEvaluate(RPlanManager item) {
                    BaseParams params = new BaseParams();
                    params.setItem(item);
                    BaseVolleyActivity.newInstance(TaskCollectListFragment.this, WorkEvaluateDetailActivity.class, params, 2);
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

    private void openQuery() {
        TaskCollectQueryActivity.newInstance(this, TaskCollectQueryActivity.class, queryParams, 1);
    }

    @Override
    public HashMap<String, String> getparameters() {
        final ParamsNotEmpty params = new ParamsNotEmpty();
        // Dates are parsed and sent as millisecond strings.
        params.putParam("beginPlanStagecompleteTime", MyDateUtil.toMillisString(MyDateUtil.parseFlexible(queryParams.getStartDate())));
        // Appending 23:59:59 makes the range include the whole end day, so an end date D covers
        // everything up to the last second of D.
        params.putParam("endPlanStagecompleteTime", MyDateUtil.toMillisString(MyDateUtil.parseFlexible(queryParams.getEndDate() + " 23:59:59")));
        params.putParam("queryField", queryParams.getCheckType());
        // With no job numbers chosen, the current user's job number is sent and isContainBelongs
        // is 1; with chosen numbers, those are sent and it is 0.
        params.putParam("jobNo", MyStringUtil.isBlank(queryParams.getJobNos()) ? mCurrentUser.getJobNumber() : queryParams.getJobNos());
        params.putParam("isContainBelongs", (MyStringUtil.isBlank(queryParams.getJobNos())) ? "1" : "0");
        params.putParam("recordTypeStyle", "getPlanContentList_mobile");
        return params.getParams();
    }

    private void showDates() {
        beginDateView.setText(queryParams.getStartDate());
        endDateView.setText(queryParams.getEndDate());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Dates are redrawn before reloading so the header matches the new filters.
        if (requestCode == 1) {
            if (data != null) {
                queryParams = (AttendanceParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                showDates();
                refreshFromTop();
            }
        }
        // Returning from a detail or evaluation screen reloads from the top.
        if (requestCode == 2) {
            refreshFromTop();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // positions are offset by the list's header views
        if (position >= 2) {
            // Position 2 maps to adapter item 0; with the check above, lower positions never reach
            // the adapter.
            RPlanManager item = adapter.getItem(position - 2);
            BaseParams params = new BaseParams();
            params.setItem(item);
            params.setType(1);
            BaseVolleyActivity.newInstance(this, WorkDetailListActivity.class, params, 2);
            super.onListItemClick(l, v, position, id);
        }
    }
}
