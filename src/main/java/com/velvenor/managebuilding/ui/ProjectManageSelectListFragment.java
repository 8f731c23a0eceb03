/*
 * Requests a project list using the current user's job number, search text, a date window, a work
 * area and a work type chosen from tabs, then either returns the tapped project to the caller or
 * opens its recruitment list. initData also fetches the work types; the reply becomes a list
 * headed by a 全部 entry with one tab per entry, and selecting a tab stores that entry's extParam as
 * workType and calls refreshFromTop. getparameters reads every filter field at request time,
 * resolveResponse loads the JSON reply into the list, and the date picker started from the options
 * menu returns through onActivityResult with request code 5. addWorkTypeTabs needs mTabLayout,
 * which initView binds, so the work type reply must arrive after initView has run.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectInfoFindWorkListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.WorkType;
import com.velvenor.managebuilding.entity.WorkTypeOriginal;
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

public class ProjectManageSelectListFragment extends BaseListFragment {
    @BindView(R.id.et_searchProject)
    EditText mEtSearchProject;

    @BindView(R.id.btn_search)
    TextView mBtnSearch;

    @BindView(R.id.ll_selectDate)
    LinearLayout mLlSelectDate;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Rows shown by the adapter; created on the first response, then cleared and refilled in place
     * on every later one.
     */
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectList;
    /**
     * Set by volleyPostForType from the selected tab's extParam; starts empty, the same value the
     * 全部 entry carries.
     */
    private String workType = "";
    /**
     * Parallel to the tabs: entry i is the one shown by tab i, which onTabSelected depends on.
     */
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
    private ProjectInfoFindWorkListAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        workTypes = new ArrayList<>();
        // Default filter window: startDate from MyDateUtil.monthsAgo(12) and endDate the moment
        // initData runs; both stay until the picker returns new ones.
        startDate = MyDateUtil.monthsAgo(12);
        endDate = new Date();
        fromType = mBaseParams.getFrom();
        // Only starts the request; the tabs are built when the reply arrives.
        loadWorkTypes();
    }

    /**
     * Posts to the work type endpoint with no parameters and on success rebuilds workTypes, then
     * adds the tabs; on error nothing is changed.
     */
    private void loadWorkTypes() {
        VolleyResponse volleyResponse = new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                WorkTypeOriginal workTypeOriginal = new Gson().fromJson(response, WorkTypeOriginal.class);
                ArrayList<WorkType> workTypesTemp = workTypeOriginal.getRows();
                workTypes.clear();
                // The 全部 entry goes first with an empty extParam, so choosing it sends an empty
                // workType; server rows follow from index 1, so three returned rows give four
                // entries and four tabs.
                WorkType workTypeTemp = new WorkType();
                workTypeTemp.setName("全部");
                workTypeTemp.setExtParam("");
                workTypes.add(workTypeTemp);
                workTypes.addAll(workTypesTemp);
                addWorkTypeTabs();
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
        // The full URL is built with ApiConst.buildUrl and posted through the host activity, apart
        // from the list request that getUrl and getparameters feed.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/queryWorkType.ht");
        mActivity.volleyPost(url, null, volleyResponse);
    }

    private void addWorkTypeTabs() {
        // Tabs are appended in workTypes order, so a tab's position equals its list index.
        for (int i = 0; i < workTypes.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(workTypes.get(i).getName());
            mTabLayout.addTab(tab);
        }
        // Index 0 exists whenever this runs, because 全部 is added before the server rows.
        mTabLayout.getTabAt(0).select();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目选择");
        View headerView = mActivity.getLayoutInflater().inflate(2130969237, mListview, false);
        // The search row and tabs live in the list header, so ButterKnife binds against headerView
        // and must do so before the four fields are used below.
        ButterKnife.bind(this, headerView);
        mEtSearchProject.setHint(2131298007);
        // The header's own date row is hidden; dates change only through the options menu.
        mLlSelectDate.setVisibility(View.GONE);
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button calls volleyPost directly, whereas tab changes and picker
                // results go through refreshFromTop.
                volleyPost();
            }
        });
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes straight into workTypes, which only holds while
                // workTypes matches the tabs addWorkTypeTabs added.
                int index = tab.getPosition();
                WorkType workType = workTypes.get(index);
                volleyPostForType(workType.getExtParam());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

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
        // The one parameter this screen adds over ProjectManageSelectListForRecruiFragment, always
        // sent as T.
        params.putParam("orderZeroDesc", "T");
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
            adapter = new ProjectInfoFindWorkListAdapter(mActivity, projectList);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    private void volleyPostForType(String workType) {
        // The field is set before refreshFromTop so the next request built by getparameters
        // carries the new work type.
        this.workType = workType;

        refreshFromTop();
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
