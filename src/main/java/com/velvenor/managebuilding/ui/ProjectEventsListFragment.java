/*
 * Lists the event records of one project, which is either picked in a list header (origin 1) or
 * passed in (origin 2). In origin 1, initData loads the user's work projects and selects the
 * first, which fills the header and calls refreshFromTop; an empty or failed load shows an empty
 * list and blocks further list requests. The header field opens ProjectSelectListActivity with
 * request 2, and the floating button builds a new event for the chosen project and opens
 * CompanyEventsAddActivity with request 1; any RESULT_OK return re-enables requests and reloads.
 * getparameters reads selectedProject, so it must be set before any fetch.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CompanyEventsListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CompanyEvents;
import com.velvenor.managebuilding.entity.CompanyEventsOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class ProjectEventsListFragment extends BaseListFragment {
    /**
     * The two values origin is compared against throughout.
     */
    private final int collectMode = 1, eventMode = 2;
    private int origin;//1：在列表头选择项目；2：项目由参数传入
    private ArrayList<CompanyEvents> events;
    /**
     * In origin 1 it is an empty ProjectCollectContent until loadWorkProject or the picker
     * replaces it; in origin 2 it is the passed item; any other origin leaves it null.
     */
    private ProjectCollectOriginal.ProjectCollectContent selectedProject;
    private EditText projectInput;
    private CompanyEventsListAdapter adapter;

    @Override
    protected void isPostStart(boolean loadMore, boolean isEnd) {
        // In origin 1 the parent always receives false, false, whatever the arguments; other
        // origins pass them through.
        if (collectMode == origin) {
            super.isPostStart(false, false);
        } else {
            super.isPostStart(loadMore, isEnd);
        }
    }

    @Override
    public void initData() {
        super.initData();
        events = new ArrayList<CompanyEvents>();
        origin = mBaseParams.getFrom();
        if (collectMode == origin) {
            loadWorkProject();
            // The project request runs asynchronously, so this empty placeholder is in place until
            // its response overwrites it.
            selectedProject = new ProjectCollectOriginal().new ProjectCollectContent();
        }
        if (eventMode == origin) {
            selectedProject = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目大事记");
        // The header is inflated in both origins, so projectInput always exists, but it is only
        // added to the list in origin 1.
        View headView = getLayoutInflater(savedInstanceState).inflate(
                R.layout.part_headview_single_item, null, false);
        projectInput = (EditText) headView.findViewById(R.id.et);
        // Not focusable but clickable, so a tap opens the project picker instead of typing.
        projectInput.setFocusable(false);
        projectInput.setClickable(true);
        projectInput.setHint("--请选择项目--");
        if (collectMode == origin) {
            mListview.addHeaderView(headView);
        }
        mListview.setDividerHeight(0);
        FloatingActionButton fab = getFamButton();
        fab.setVisibility(origin == collectMode ? View.VISIBLE : View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A project name must be showing in the header; before a project is loaded or
                // picked the field is empty and only a toast appears.
                if (selectedProject != null && !MyStringUtil.isEmptyOrNullText(projectInput.getText().toString())) {
                    // The new event gets a random id, category code "04", status "new", and the
                    // project's id and name as event code and source.
                    CompanyEvents event = new CompanyEvents();
                    event.setId(UUID.randomUUID().toString());
                    event.setEventCategoryName("项目产品");
                    event.setEventCategoryCode("04");
                    event.setDataStatus("new");
                    event.setEventCode(selectedProject.getId());
                    event.setEventSource(selectedProject.getProjectName());
                    event.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                    event.setRegStaffName(mCurrentUser.getRealName());
                    CompanyEventsAddActivity.newInstance(ProjectEventsListFragment.this,
                            CompanyEventsAddActivity.class, new BaseParams().setFrom(2).setItem(event), 1);
                } else {
                    ToastUtil.showToast("请先选择具体项目!");
                }
            }
        });
        projectInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(ProjectEventsListFragment.this,
                        ProjectSelectListActivity.class, null, 2);
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The selected project's id is always sent with ifGsproject "T", so an empty placeholder
        // project sends an empty id.
        params.putParam("eventCode", selectedProject.getId());
        params.putParam("ifGsproject", "T");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        CompanyEventsOriginal eventsOriginal = (new Gson()).fromJson(response, CompanyEventsOriginal.class);
        ArrayList<CompanyEvents> data = eventsOriginal.getRows();
        if (1 == eventsOriginal.getResult() && data != null) {
            events.clear();
            events.addAll(data);
            // A new adapter is built on every successful load, replacing the previous one with the
            // fresh rows.
            adapter = new CompanyEventsListAdapter(mActivity, events, 2);
            setListAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // On failure the previous events stay in the list.
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows are skipped and the index shifted by the header count: in origin 1 with one
        // header, position 1 maps to events[0].
        if (position >= l.getHeaderViewsCount()) {
            CompanyEvents currentEvent = events.get(position - l.getHeaderViewsCount());
            if (origin == collectMode) {
                // The pager gets from 2 when the project was picked in the header and from 1 when
                // it was passed in.
                CompanyEventsPagerActivity.newInstance(this, CompanyEventsPagerActivity.class, new BaseParams().setFrom(2).setItem(currentEvent), 1);
            } else {
                CompanyEventsPagerActivity.newInstance(this, CompanyEventsPagerActivity.class, new BaseParams().setFrom(1).setItem(currentEvent), 1);
            }
        }
    }

    private void loadWorkProject() {
        // Asks for the projects of the current user by member code and job number; the first
        // returned project becomes the selection.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/getWorkUserList.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("LoginUserJobNo", mCurrentUser.getJobNumber());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) {
                ProjectCollectOriginal projectCollectOriginal = (new Gson()).fromJson(response, ProjectCollectOriginal.class);
                ArrayList<ProjectCollectOriginal.ProjectCollectContent> list = projectCollectOriginal.getRows();
                if (list != null && list.size() != 0) {
                    selectedProject = list.get(0);
                    projectInput.setText(selectedProject.getProjectName());
                    refreshFromTop();
                } else {
                    adapter = new CompanyEventsListAdapter(mActivity, new ArrayList<CompanyEvents>(), 2);
                    setListAdapter(adapter);
                    // Blocks list requests until onActivityResult lifts the block.
                    setIsForbiddenVolley(true);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                adapter = new CompanyEventsListAdapter(mActivity, new ArrayList<CompanyEvents>(), 2);
                setListAdapter(adapter);
                setIsForbiddenVolley(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 2 returns the picked project, which replaces the selection and header text.
            if (requestCode == 2) {
                selectedProject = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                projectInput.setText(selectedProject.getProjectName());
            }
            // Any RESULT_OK return, including request 1 from adding or the pager, lifts the
            // request block and reloads from the top.
            setIsForbiddenVolley(false);
            refreshFromTop();
        }
    }
}
