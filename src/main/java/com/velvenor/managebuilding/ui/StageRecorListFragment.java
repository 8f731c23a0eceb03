/*
 * Shows the stage log records of one project in a paged list and opens them for viewing or
 * editing. In add mode, the fragment first asks the server for the user's projects, takes the
 * first one, shows its name in a header field and then refreshes the list. Tapping the header lets
 * the user pick another project, and the floating button starts a new record prefilled with the
 * current user and time. In view mode, the project arrives through the base params and the records
 * open read only. The list request sends the member code and the current project's id, and each
 * successful response replaces the whole list.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal.ProjectCollectContent;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class StageRecorListFragment extends BaseListFragment {
	private EditText projectEdit;
    /**
     * The project whose records are listed. In add mode it is an empty content object until
     * loadProjectByUser or the project picker replaces it; in view mode it is the passed-in item.
     */
    private ProjectCollectContent projectCollectContent;
    private StageRecordAdapter adapter;
    private ArrayList<ProjectStageEvents> stageEvents;
    // 1: the user's own projects, editable; 2: project passed in, read only
    private int fromType;
    /**
     * The two values compared with fromType. Any other value leaves projectCollectContent unset,
     * hides the button and keeps the header off the list.
     */
    private final int typeAdd = 1;
    private final int typeView = 2;

    @Override
    protected void isPostStart(boolean isFirst, boolean resetPageIndex) {
        if (typeAdd == fromType) {
            super.isPostStart(false, false);
        } else {
            super.isPostStart(isFirst, resetPageIndex);
        }
    }

    @Override
    public void initData() {
        super.initData();
        stageEvents = new ArrayList<>();
        fromType = mBaseParams.getFrom();
        if (typeAdd == fromType) {
            // Starts the project fetch. The empty content object created next is what
            // projectCollectContent holds until the response arrives.
            loadProjectByUser();
            projectCollectContent = new ProjectCollectOriginal().new ProjectCollectContent();
        }
        if (typeView == fromType) {
            projectCollectContent = (ProjectCollectContent) mBaseParams.getItem();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("项目日志列表");
        // The header is inflated in both modes because the button listener reads projectEdit's
        // text, but it is added to the list only in add mode.
        View topView = getLayoutInflater(savedInstanceState).inflate(R.layout.view_text_field, null, false);
        projectEdit = (EditText) topView.findViewById(R.id.etInputText);
        // Not focusable, so a tap opens the project picker instead of bringing up text entry.
        projectEdit.setFocusable(false);
        projectEdit.setClickable(true);
        projectEdit.setHint("--请选择项目--");
        if (typeAdd == fromType) {
            mListview.addHeaderView(topView);
        }
        mListview.setDividerHeight(0);
        FloatingActionButton button = getFamButton();
        button.setVisibility(typeAdd == fromType ? View.VISIBLE : View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new record needs a chosen project, so a null project or a blank header field
                // stops here with a toast. The field stays blank while the empty placeholder from
                // initData is in place, so this also blocks creation until a project name has been
                // shown.
                if (projectCollectContent == null || MyStringUtil.isEmptyOrNullText(projectEdit.getText().toString())) {
                    ToastUtil.showToast("请先选择具体项目!");
                } else {
                    ProjectStageEvents item = new ProjectStageEvents();
                    // The new record gets a random UUID as its id, the current user as registrant
                    // and the current time. The detail screen then opens with type 2 and editing
                    // allowed. Request code 1 makes onActivityResult reload the list when it
                    // returns OK.
                    item.setId(UUID.randomUUID().toString());
                    item.setRegStaffName(mCurrentUser.getRealName());
                    item.setRegStaffId(mCurrentUser.getJobNumber());
                    item.setRegDate(MyDateUtil.formatDate(new Date()));
                    item.setProjectId(projectCollectContent.getId());

                    BaseVolleyActivity.newInstance(StageRecorListFragment.this, StageRecorDetailActivity.class, new BaseParams().setItem(item).setType(2).setReadOnly(false), 1);
                }
            }
        });

        projectEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the one onActivityResult treats as a project choice.
                BaseVolleyActivity.newInstance(StageRecorListFragment.this, ProjectSelectListActivity.class, null, 2);
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // Records are filtered by the member code and the current project's id.
        params.putParam("projectId", projectCollectContent.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<ProjectStageEvents> original = gson.fromJson(response, new TypeToken<BaseOriginal<ProjectStageEvents>>() {
        }.getType());
        // Only result 1 counts as success. The rows replace the list wholesale and a new adapter
        // is set each time, so each response replaces what was shown rather than appending to it.
        if (original != null && original.getResult() == 1) {
            stageEvents.clear();
            stageEvents.addAll(original.getRows());
            adapter = new StageRecordAdapter(mActivity, stageEvents);
            setListAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        super.onListItemClick(listView, v, position, id);
        // Taps on the project header, which sits above the adapter rows in add mode, are ignored.
        if (position < listView.getHeaderViewsCount()) {
            return;
        }

        // List positions include headers, so the header count is subtracted. For example, with the
        // project header present, list position 3 is adapter item 2.
        ProjectStageEvents item = (ProjectStageEvents) adapter.getItem(position - listView.getHeaderViewsCount());
        // Both branches open the existing record with type 1; only add mode lets it be edited.
        if (typeAdd == fromType) {
            BaseVolleyActivity.newInstance(this, StageRecorDetailActivity.class, new BaseParams().setItem(item).setType(1).setReadOnly(false), 1);
        } else {
            BaseVolleyActivity.newInstance(this, StageRecorDetailActivity.class, new BaseParams().setItem(item).setType(1).setReadOnly(true), 1);
        }
    }

    /**
     * Fetches the projects the logged-in user works on, sending the member code and job number,
     * and shows a progress dialog until the response arrives.
     */
    private void loadProjectByUser() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/getWorkUserList.ht");
        HashMap<String, String> map = new HashMap<>();
        map.put("memberCode", mCurrentUser.getMemberCode());
        map.put("LoginUserJobNo", mCurrentUser.getJobNumber());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                ProjectCollectOriginal original = gson.fromJson(response, ProjectCollectOriginal.class);
                ArrayList<ProjectCollectContent> rows = original.getRows();
                // With at least one project, the first becomes current, its name fills the header,
                // and the list is unlocked and reloaded from the top. With none, an empty adapter
                // is set and further list requests are forbidden through setIsForbiddenVolley.
                if (rows.size() != 0) {
                    projectCollectContent = rows.get(0);
                    projectEdit.setText(projectCollectContent.getProjectName());
                    setIsForbiddenVolley(false);
                    refreshFromTop();
                } else {
                    adapter = new StageRecordAdapter(mActivity, new ArrayList<ProjectStageEvents>());
                    setListAdapter(adapter);
                    setIsForbiddenVolley(true);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK return, from the detail screen (code 1) or the project picker (code 2), unlocks
        // and reloads the list. Only the picker's result also swaps the current project and the
        // header text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                projectCollectContent = (ProjectCollectContent) data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                projectEdit.setText(projectCollectContent.getProjectName());
            }
            setIsForbiddenVolley(false);
            refreshFromTop();
        }
    }

}
