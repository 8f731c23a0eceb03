/*
 * Lists recruitment entries page by page under a header of work-type tabs. The tab names are
 * fetched when the view is set up. Choosing a tab, getting new filters back from the query screen,
 * or getting RESULT_OK back from a detail screen calls refreshFromTop. getparameters builds each
 * request from the selected tab, the query params and the current user. resolveResponse keeps one
 * list and one adapter across pages, and tapping a row opens the detail screen and marks that row
 * as read in place.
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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectRecruitmentAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectInvestQueryParams;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.entity.WorkType;
import com.velvenor.managebuilding.entity.WorkTypeOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 项目招募列表
 */
public class ProjectRecruitmentListFragment extends BaseListFragment {
    /**
     * Lives in the list header, so it is bound from the inflated header view rather than the
     * fragment root.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Tab labels by position. Index 0 is an empty name standing behind the "All" tab, so a tab's
     * position indexes this list directly.
     */
    private ArrayList<String> workTypeNames;
    /**
     * Sent as workTypeName; it starts empty, matching the "All" tab.
     */
    private String selectedWorkType = "";
    /**
     * Filters from the query screen; replaced when that screen returns OK with data.
     */
    private ProjectInvestQueryParams queryParams;
    private ArrayList<RProjectJoiner> joinerList;
    private ProjectRecruitmentAdapter adapter;
    private String baseId;

    /**
     * Puts the project id into id, the type into name and the project name into title.
     */
    public static BaseParams buildParams(String projectId, String type, String projectName) {
        BaseParams params = new BaseParams<>();
        params.setId(projectId);
        params.setName(type);
        params.setTitle(projectName);
        return params;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitleCustom(2131297171);

        mListview.setDividerHeight(0);
        View headerView = getLayoutInflater(savedInstanceState).inflate(2130969228, mListview, false);
        ButterKnife.bind(this, headerView);
        // Tabs are added only when the work-type response arrives, not here.
        loadWorkTypes();
        mListview.setDividerHeight(0);
        mListview.addHeaderView(headerView);
    }

    private void buildTabs() {
        // Position 0 is labelled "全部" (All) and the others carry their names. For example, rows
        // Mason and Electrician give names ["", Mason, Electrician] and tabs All, Mason,
        // Electrician.
        for (int i = 0; i < workTypeNames.size(); i++) {
            if (i == 0) {
                mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
            } else {
                mTabLayout.addTab(mTabLayout.newTab().setText(workTypeNames.get(i)));
            }
        }
        // The first tab is selected before the listener is attached, so this selection does not
        // trigger a refresh. Tabs are only appended and never cleared, so building them twice
        // would duplicate them.
        if (workTypeNames.size() > 0) {
            mTabLayout.getTabAt(0).select();
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing Electrician at position 2 sets selectedWorkType to that name and
                // reloads from the first page; returning to position 0 sets it back to the empty
                // name.
                selectedWorkType = workTypeNames.get(tab.getPosition());
                refreshFromTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/getRProjectJoinerList.ht";
    }

    @Override
    public void initData() {
        super.initData();
        // With paging on, resolveResponse clears the list when page 1 arrives.
        setIsPaging(true);
        workTypeNames = new ArrayList<>();
        queryParams = new ProjectInvestQueryParams();
        baseId = mBaseParams.getId();
    }

    private void loadWorkTypes() {
        final String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/" +
                "rProjectJoiner/mobile/queryWorkType.ht");
        mActivity.volleyPost(url, null, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                WorkTypeOriginal list = new Gson().fromJson(response, WorkTypeOriginal.class);
                ArrayList<WorkType> rows = list.getRows();
                // The empty first entry keeps names aligned with tab positions; the rows' names
                // follow in server order.
                workTypeNames.clear();
                workTypeNames.add("");
                for (int i = 0; i < rows.size(); i++) {
                    workTypeNames.add(rows.get(i).getName());
                }
                buildTabs();

            }
        });

    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<RProjectJoiner> original = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<RProjectJoiner>>() {
                }.getType());
        // The list is created on first use and the adapter is built once over that same list
        // object. Later responses change only the list's contents, so notifyDataSetChanged is
        // enough. Page 1 replaces the contents and later pages append to them.
        if (joinerList == null) {
            joinerList = new ArrayList<>();
        }
        if (isPaging() && getCurrentPage() == 1) {
            joinerList.clear();
        }
        joinerList.addAll(original.getRows());
        if (adapter == null) {
            adapter = new ProjectRecruitmentAdapter(mActivity, joinerList);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows come first among list positions, so clicks on them are ignored and the other
        // positions are shifted by the header count. With one header, position 3 is adapter item
        // 2.
        if (position < l.getHeaderViewsCount()) return;
        Class<ProjectRecruitmentDetailActivity> jumpClass = ProjectRecruitmentDetailActivity.class;
        RProjectJoiner item = adapter.getItem(position - l.getHeaderViewsCount());
        // Opened with request code 3, so an OK result from the detail screen refreshes the list
        // from the top.
        ProjectRecruitmentDetailActivity.newInstance(this, jumpClass, new BaseParams().setItem(item), 3);
        if (item != null) {
            // Marks the item as read locally and redraws only that row.
            item.setIfRead("1");
            refreshItemView(position);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 5 is the one matched in onOptionsItemSelected.
        MenuUtil.addMenuItem(menu, 5, 2131298068).setIcon(2130838133).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 5) {
            // The current filters go to the query screen with request code 4, and onActivityResult
            // reads the edited filters back from BaseQueryFragment.EXTRA_PARAMS.
            BaseVolleyActivity.newInstance(this, ProjectInvestQueryActivity.class, queryParams, 4);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                refreshFromTop();
            }
            if (requestCode == 4 && data != null) {
                queryParams = (ProjectInvestQueryParams) data.getSerializableExtra(BaseQueryFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
        }
    }

    private void refreshItemView(int position) {
        // getChildAt takes an index among the visible children, so the list position is offset by
        // the first visible position. getView then receives the adapter index and the existing
        // child as its convertView, which redraws the row in place. With one header, position 3
        // and first visible position 1 give child 2 and adapter item 2; a row scrolled off screen
        // gives null and is skipped.
        View view = mListview.getChildAt(position - mListview.getFirstVisiblePosition());
        if (view != null) {
            adapter.getView(position - mListview.getHeaderViewsCount(), view, mListview);
        }
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty map = new ParamsNotEmpty();
        // Every request carries the fixed values ifMyApply "F", type "LWZP" and an empty
        // projectId, together with the user's job number and the selected work type.
        map.putParam("ifMyApply", "F");
        map.putParam("type", "LWZP");
        map.putParam("userJobNo", mCurrentUser.getJobNumber());
        map.putParam("areaCode", queryParams.getAreaCode());
        // Dates are sent as yyyy-MM-dd text.
        map.putParam("startTime", MyDateUtil.formatWithPatternSafe(queryParams.getStartTime(), "yyyy-MM-dd"));
        map.putParam("endTime", MyDateUtil.formatWithPatternSafe(queryParams.getEndTime(), "yyyy-MM-dd"));
        map.putParam("projectId", "");
        map.putParam("workTypeName", selectedWorkType);

        // Coordinates fall back to empty strings when the user has none.
        map.putParam("longitude", MyStringUtil.ifEmptyUse(mCurrentUser.getLongitude(), ""));
        map.putParam("latitude", MyStringUtil.ifEmptyUse(mCurrentUser.getLatitude(), ""));
        return map.getParams();
    }
}
