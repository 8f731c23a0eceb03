/*
 * Shows the stages of one project as a collapsible tree and lets the user record when a stage
 * starts and ends. The list base class posts the request built by getUrl and getparameters and
 * passes the reply to resolveResponse, which refills the stages list shared with the adapter.
 * Expand and collapse only change visible and expanded flags in memory. Start and end stamp
 * today's date on the stage and post it through commitStage.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectStageNewListFragment extends BaseListFragment implements ProjectStageNewListAdapter.Callback {
    public static final String EXTRA_IFECOMMIT = ProjectStageNewListFragment.class.getSimpleName() + ".EXTRA_IFECOMMIT";
    private ArrayList<ProjectProgressOriginal.ProjectProgressSuper> stages;
    private ProjectStageNewListAdapter adapter;
    private ProjectCollectOriginal.ProjectCollectContent project;
    /**
     * startType and endType tag which action commitStage is running, so its reply picks the right
     * dialog and refresh.
     */
    private int startType = 1;
    private int endType = 2;
    private String ifECommit;

    @Override
    public void initData() {
        super.initData();
        // Arguments must be those built by newInstance; the params item is cast to the project
        // record whose id every request sends.
        mBaseParams = (BaseParams) getArguments().getSerializable(EXTRA_PARAMS);
        assert mBaseParams != null;
        project = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
        ifECommit = getArguments().getString(EXTRA_IFECOMMIT);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setBack(true);
        setTitleCustom("项目进度列表");
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectId", project.getId());
        params.putParam("pCode", "All");
        params.putParam("ifECommit", ifECommit);
        params.putParam("stageCode", "");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String res) {
        Gson gson = new Gson();
        ProjectProgressOriginal result = gson.fromJson(res, ProjectProgressOriginal.class);
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> newStage = result.getRows();
        for (ProjectProgressOriginal.ProjectProgressSuper stage : newStage) {
            // Only level 1 stages (ext3 empty, unparsable or 1) start visible; deeper ones wait
            // for their parent to be expanded.
            if (MyStringUtil.parseIntOr(stage.getExt3(), 1) == 1) {//一级节点Visible
                stage.setVisibleMobile(true);
            }
        }
        if (stages == null) {
            stages = new ArrayList<>();
        }
        // The list is refilled in place rather than replaced, since the adapter is created once,
        // on the first reply, with this list object.
        stages.clear();
        stages.addAll(newStage);
        if (adapter == null) {
            adapter = new ProjectStageNewListAdapter(mActivity, stages, ifECommit, this);
        }
        setListAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStageExpand(final ProjectProgressOriginal.ProjectProgressSuper stage) {//展开
        // tempStages is a shallow copy, so flag changes on its items change the same objects held
        // in stages; refilling stages from it afterwards keeps the same items in the same order.
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> tempStages = new ArrayList<>(stages);
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> needChangeStages = new ArrayList<>();
        for (ProjectProgressOriginal.ProjectProgressSuper tempStage : tempStages) {
            // The branch depends on the tapped stage's state before the toggle, which is why the
            // toggle comes after the loop.
            if (stage.isExpandMobile()) {
                // Collapsing hides every descendant by code prefix and also resets its expanded
                // flag, so with codes 01, 0101 and 010101, collapsing 01 hides both others and a
                // later expand of 01 shows only 0101.
                if (tempStage.getStageCode().startsWith(stage.getStageCode()) &&
                        !MyStringUtil.equalsTrimmed(tempStage.getStageCode(), stage.getStageCode())) {
                    tempStage.setExpandMobile(false);
                    tempStage.setVisibleMobile(false);
                    needChangeStages.add(tempStage);
                }
            } else {
                // Expanding shows only direct children, those whose parent code equals this
                // stage's code.
                if (MyStringUtil.equalsTrimmed(tempStage.getPstageCode(), stage.getStageCode())) {
                    tempStage.setVisibleMobile(true);
                    needChangeStages.add(tempStage);
                }
            }
        }
        // With no matching stage, nothing is redrawn and the expanded flag keeps its value.
        if (needChangeStages.size() == 0) {
            ToastUtil.showToast("没有下级节点!");
        } else {
            stages.clear();
            stages.addAll(tempStages);
            stage.setExpandMobile(!stage.isExpandMobile());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStageStart(ProjectProgressOriginal.ProjectProgressSuper stage) {//开工

        // The date is set on the stage object the row shows, before posting; ifECommit stays "T"
        // if already "T" and becomes "F" otherwise.
        stage.setActSTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        stage.setIfECommit(!MyStringUtil.equalsTrimmed(stage.getIfECommit(), "T") ? "F" : "T");
        commitStage(startType, stage);
    }

    @Override
    public void onStageEnd(ProjectProgressOriginal.ProjectProgressSuper stage) {//完工
        // Ending a stage that was never started also fills the start with today, so both dates are
        // set; ifECommit becomes "T" in every case.
        stage.setActSTime(MyStringUtil.isEmptyOrNullText(stage.getActSTime()) ? MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd") : stage.getActSTime());
        stage.setActETime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        stage.setIfECommit("T");
        commitStage(endType, stage);
    }

    @Override
    public void onStageProgress(ProjectProgressOriginal.ProjectProgressSuper stage) {//进展
        ProjectProgressRegistActivity.newInstance(this, ProjectProgressRegistActivity.class, new BaseParams().setItem(stage), 2);
    }

    /**
     * Posts the stage's actual dates with the project id and the stage id as planId, showing the
     * progress indicator before the request.
     */
    private void commitStage(final int actionType, ProjectProgressOriginal.ProjectProgressSuper stage) {
        String path = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageLog/projectStageLog/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("actSTime", stage.getActSTime());
        params.putParam("actETime", stage.getActETime());
        params.putParam("projectId", project.getId());
        params.putParam("planId", stage.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(path, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base result = gson.fromJson(response, Base.class);
                if (result != null) {
                    ToastUtil.showToast(result.getMessage());
                    // Only a result of 1 counts as success; otherwise just the server message is
                    // toasted. A start only redraws the rows already changed in memory, while an
                    // end calls refreshFromTop.
                    if (result.getResult() == 1) {
                        if (startType == actionType) {
                            showDialog(BaseConfirmDialogFragment.newInstance("设置开工已完成!"), 0);
                            adapter.notifyDataSetChanged();
                        }
                        if (endType == actionType) {
                            showDialog(BaseConfirmDialogFragment.newInstance("设置完工已完成!"), 0);
                            refreshFromTop();
                        }
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A failed post also calls refreshFromTop.
                refreshFromTop();
            }

        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Positions include header views, so their count is subtracted to index into stages; taps
        // on headers do nothing.
        if (position >= l.getHeaderViewsCount()) {
            ProjectProgressOriginal.ProjectProgressSuper stage = stages.get(position - l.getHeaderViewsCount());
            // Only stages with empty or "0" ext4 open the progress screen, matching the rows that
            // show the progress link.
            if (MyStringUtil.isEmptyOrNullText(stage.getExt4()) || MyStringUtil.equalsTrimmed("0", stage.getExt4())) {
                ProjectProgressRegistActivity.newInstance(this, ProjectProgressRegistActivity.class, new BaseParams().setItem(stage), 2);
            }
            super.onListItemClick(l, v, position, id);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, including the super call; request code 2, used
        // when opening the progress screen, reloads the list through volleyPost.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the fragment with the arguments initData reads back; baseParams must carry the
     * project as its item.
     */
    public static Fragment newInstance(BaseParams baseParams, String ifECommit) {
        Fragment fragment = new ProjectStageNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, baseParams);
        bundle.putString(EXTRA_IFECOMMIT, ifECommit);
        fragment.setArguments(bundle);
        return fragment;
    }
}
