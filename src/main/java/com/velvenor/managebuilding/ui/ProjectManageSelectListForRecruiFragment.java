/*
 * Requests a project list using the current user's job number, search text, a date window and a
 * work area, and on a row tap either returns that project to the caller or opens its recruitment
 * list. initData sets the default dates, initView inflates a search header and binds its views,
 * getparameters turns the filter fields into request parameters, and resolveResponse loads the
 * JSON reply into the list. The date picker started from the options menu comes back through
 * onActivityResult with request code 5, replaces the dates and area, then calls refreshFromTop.
 * Unlike ProjectManageSelectListFragment it has no work type tabs.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectInfoFindWorkListForRuiAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.WorkType;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 项目选择
 */

public class ProjectManageSelectListForRecruiFragment extends BaseListFragment {
    @BindView(R.id.et_searchProject)
    EditText mEtSearchProject;

    @BindView(R.id.btn_search)
    TextView mBtnSearch;

    @BindView(R.id.ll_selectDate)
    LinearLayout mLlSelectDate;

    /**
     * Rows shown by the adapter; created on the first response, then cleared and refilled in place
     * on every later one.
     */
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectList;
    /**
     * Sent as the workType parameter; nothing in this class reassigns it, so requests carry the
     * empty string.
     */
    private String workType = "";
    private ArrayList<WorkType> workTypes;
    private Date startDate;
    private Date endDate;
    /**
     * Copied from mBaseParams.getFrom() in initData; 1 makes a row tap open the recruitment list,
     * any other value returns the row to the caller.
     */
    private int fromType;
    /**
     * areaName and workPlaceCode come back from the date picker; workPlaceCode is sent with each
     * request, while areaName is only passed back to QueryDateActivity.start.
     */
    private String areaName;
    private String workPlaceCode;//工作地点code
    /**
     * Null until the first response builds it; onListItemClick reads rows through it.
     */
    private ProjectInfoFindWorkListForRuiAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        workTypes = new ArrayList<>();
        // Default filter window: startDate from MyDateUtil.monthsAgo(12) and endDate the moment
        // initData runs; both stay until the picker returns new ones.
        startDate = MyDateUtil.monthsAgo(12);
        endDate = new Date();
        fromType = mBaseParams.getFrom();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目选择");
        View headerView = mActivity.getLayoutInflater().inflate(2130969236, mListview, false);
        // The search box, button and date row live in the list header, not the fragment layout, so
        // ButterKnife binds against headerView and must do so before the three fields are used
        // below.
        ButterKnife.bind(this, headerView);
        mEtSearchProject.setHint(2131298007);
        // The header's own date row is hidden; dates change only through the options menu.
        mLlSelectDate.setVisibility(View.GONE);
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button calls volleyPost directly, whereas a picker result goes
                // through refreshFromTop.
                volleyPost();
            }
        });
        // As a header, the search row takes list position 0, which onListItemClick skips.
        mListview.addHeaderView(headerView);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getProecjtListByPmAppIdOrPmIdByJobNo.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Fields are read at request time, so each request carries their latest values; dates are
        // sent at day precision with the yyyy-MM-dd pattern.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("jobNo", mCurrentUser.getJobNumber());
        params.putParam("projectName", mEtSearchProject.getText().toString().trim());
        params.putParam("beginregDate", MyDateUtil.formatWithPatternSafe(startDate, "yyyy-MM-dd"));
        params.putParam("endregDate", MyDateUtil.formatWithPatternSafe(endDate, "yyyy-MM-dd"));
        params.putParam("longitude", MyStringUtil.ifEmptyUse(mCurrentUser.getLongitude(), ""));
        params.putParam("latitude", MyStringUtil.ifEmptyUse(mCurrentUser.getLatitude(), ""));
        params.putParam("workType", workType);
        params.putParam("workPlaceCode", workPlaceCode);
        return params.getParams();
    }


    @Override
    public void resolveResponse(String response) {
        // Expects the reply to parse into a ProjectCollectOriginal with a rows list; each response
        // replaces the whole list rather than appending to it.
        ProjectCollectOriginal original = new Gson().fromJson(response, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> rows = original.getRows();

        if (projectList == null) {
            projectList = new ArrayList<>();
        }
        projectList.clear();
        projectList.addAll(rows);
        // The adapter is attached once; later responses only call notifyDataSetChanged, since
        // projectList stays the same object that was passed to its constructor.
        if (adapter == null) {
            adapter = new ProjectInfoFindWorkListForRuiAdapter(mActivity, projectList);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows are ignored; with one header, tapping list position 3 reads adapter item 2.
        if (position >= mListview.getHeaderViewsCount()) {
            ProjectCollectOriginal.ProjectCollectContent item = (ProjectCollectOriginal.ProjectCollectContent) adapter.getItem(position - mListview.getHeaderViewsCount());
            if (item != null) {

                if (fromType == 1) {//1：查看招聘情况
                    // Opens the recruitment list for the tapped project's id and name with request
                    // code 0, which onActivityResult here does not act on.
                    BaseVolleyActivity.newInstance(this, ProjectRecruitmentListActivity.class,
                            ProjectRecruitmentListFragment.buildParams(item.getId(), item.getProjectName(),
                                    MyStringUtil.ifEmptyUse(item.getWorkTypeName(), "")), 0);
                } else {
                    // Otherwise the row goes back to the calling activity as EXTRA_PARAMS with
                    // RESULT_OK and this screen closes; the row type must stay Serializable or
                    // Parcelable for putExtra to accept it.
                    mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PARAMS, item));
                    mActivity.finish();
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 matches the code passed to QueryDateActivity.start below; a cancelled
        // result or null data leaves every filter unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 5 && data != null) {
            // All four values are replaced together; an extra absent from the result becomes null
            // here.
            startDate = (Date) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE");
            endDate = (Date) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE");
            workPlaceCode = (String) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA");
            areaName = (String) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME");
            refreshFromTop();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820607, menu);
        // menu_company_events_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_company_events_query, R.id.action_search, R.id.menu_item_query,
                R.id.menu_item_search);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_selectDate) {
            // Hands the current dates and area to the picker along with request code 5, the code
            // onActivityResult checks.
            QueryDateActivity.start(this, startDate, endDate, areaName, workPlaceCode, true, 5);
        }
        // The super result is returned in every case, including after handling mi_selectDate.
        return super.onOptionsItemSelected(item);
    }
}
