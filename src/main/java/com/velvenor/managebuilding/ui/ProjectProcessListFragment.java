/*
 * Shows the published stages of one project, with a header row for choosing the project. The
 * project comes from the incoming params or, when none is given, from the first entry of the
 * current user's work list fetched from the server. setProject stores the chosen id and name and
 * updates the header text and the adapter. It is followed by volleyPost, whose reply is parsed in
 * resolveResponse. A project picked by hand comes back on request code 1, and returning OK from a
 * diary list on code 2 reloads the stages.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectProcessAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectProcessListFragment extends BaseListFragment implements ProjectProcessAdapter.Callback {
    /**
     * Bound in addSearchHeader against the inflated header layout rather than the fragment's main
     * view.
     */
    @BindView(R.id.tv_searchProject)
    TextView mTvSearchProject;
    private String projectName;
    private String projectId;
    private ArrayList<ProjectProgressOriginal.ProjectProgressSuper> progresses;
    private ProjectProcessAdapter adapter;
    private boolean readOnly;

    @Override
    public void initData() {
        super.initData();
        projectId = mBaseParams.getId();
        projectName = mBaseParams.getName();
        readOnly = mBaseParams.isReadOnly();
        // Without a project id there is nothing to query, so the user's first work project is
        // fetched and used.
        if (MyStringUtil.isEmptyOrNullText(projectId)) {
            loadDefaultProject();
        }
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.process);
        mListview.setDividerHeight(0);
        addSearchHeader();
    }

    protected void loadDefaultProject() {
        new VolleyPost(this, mActivity).getWorkUserList(mCurrentUser.getJobNumber(), mCurrentUser.getMemberCode(),
                true, new VolleyResponse() {
                    @Override
                    public void onVolleyError(VolleyError error) {

                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        BaseOriginal<ProjectCollectOriginal.ProjectCollectContent> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<ProjectCollectOriginal.ProjectCollectContent>>() {
                        }.getType());
                        // An empty or missing row list leaves the project unset and sends no stage
                        // request.
                        if (original.getRows() == null || original.getRows().isEmpty()) {
                            return;
                        }
                        // Only the first returned project is used.
                        ProjectCollectOriginal.ProjectCollectContent content = original.getRows().get(0);
                        setProject(content.getId(), content.getProjectName());
                        volleyPost();
                    }
                });
    }

    /**
     * Inflates the project picker row, binds its text view through ButterKnife, and adds the row
     * as the list's header.
     */
    protected void addSearchHeader() {
        View view = mActivity.getLayoutInflater().inflate(R.layout.list_item_project_search, mListview, false);
        ButterKnife.bind(this, view);
        // A project fixed by the caller locks the picker: it is disabled, its drawables are
        // removed, and the stages load at once.
        if (!MyStringUtil.isEmptyOrNullText(projectId)) {
            mTvSearchProject.setEnabled(false);
            mTvSearchProject.setCompoundDrawables(null, null, null, null);
            setProject(projectId, projectName);
            volleyPost();
        }
        mTvSearchProject.setHint(R.string.projectChoose);
        // Opens project selection with request code 1; onActivityResult reads the chosen project
        // back from the result intent.
        mTvSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(ProjectProcessListFragment.this, ProjectSelectListActivity.class,
                        ProjectSelectListFragment.createParams(true), 1);
            }
        });
        mListview.addHeaderView(view);
    }

    /**
     * Keeps the project in the fields that getparameters reads. The text view and the adapter are
     * each updated only if they already exist, so this can run before either is made.
     */
    protected void setProject(String projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
        if (mTvSearchProject != null) {
            mTvSearchProject.setText(this.projectName);
        }
        if (adapter != null) {
            // The adapter receives the project name as its record key.
            adapter.setRecordKey(projectName);
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectId", projectId);
        // Only stages with the data status publish are requested.
        params.putParam("dataStatus", "publish");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProjectProgressOriginal.ProjectProgressSuper> originalParams = new Gson().fromJson(response,
                new TypeToken<BaseOriginal<ProjectProgressOriginal.ProjectProgressSuper>>() {
                }.getType());
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> progressSupers = originalParams.getRows();
        if (progresses == null) {
            progresses = new ArrayList<>();
        }
        progresses.clear();
        progresses.addAll(progressSupers);
        // The adapter is created once with the read-only flag and the project name current at that
        // moment; later name changes reach it through setProject.
        if (adapter == null) {
            adapter = new ProjectProcessAdapter(mActivity, progresses, this, readOnly, projectName);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void isPostStart(boolean isOnClick, boolean isNeedDialog) {
        // Ignores the flags it is given and always starts the request as not from a click and with
        // a dialog.
        super.isPostStart(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The picker returns the chosen project as a serializable extra under
                // ProjectSelectListFragment.EXTRA_PARAMS.
                ProjectCollectOriginal.ProjectCollectContent params = (ProjectCollectOriginal.ProjectCollectContent)
                        data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                setProject(params.getId(), params.getProjectName());
                volleyPost();
            }
            // Code 2 comes back from the diary list opened in onDetailClick.
            if (requestCode == 2) {
                volleyPost();
            }
        }
    }

    @Override
    public void onDetailClick(ProcessDetails processDetails, boolean readOnly) {
        BaseParams params = new BaseParams().setItem(processDetails);
        // The diary list is read-only if either this screen or the clicked row is read-only, so a
        // read-only screen never opens an editable one.
        readOnly = this.readOnly || readOnly;
        ProjectDiaryListActivity.newInstance(this, ProjectDiaryListActivity.class, params.setReadOnly(readOnly),
                2);
    }

    /**
     * Builds the params this fragment reads in initData; a null or empty id makes it load the
     * user's first work project instead.
     */
    public static BaseParams createParams(String projectId, String projectName, boolean readOnly) {
        BaseParams params = new BaseParams();
        params.setId(projectId);
        params.setName(projectName);
        params.setReadOnly(readOnly);
        return params;
    }
}
