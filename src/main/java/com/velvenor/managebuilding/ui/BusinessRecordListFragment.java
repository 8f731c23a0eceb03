/*
 * Shows a paged list of business records filtered by one tree node's dict flag and one project.
 * From it the user can open a record or, unless read-only, create one. The node, read-only flag
 * and type come from mBaseParams in initData. When no project id arrived, initView adds a
 * project-picker header and loadProject selects the user's first project; setProject then stores
 * it on the node and reloads. Each page of the response is appended to mRecords, and list clicks
 * index into that list after skipping header rows. RESULT_OK from the detail screens reloads from
 * page 1 and is passed up to the launching activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.BusinessRecordAdapter;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.sBusinessConfigRecord;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the adapter's star and question callbacks, both of which are left empty here.
 */
public class BusinessRecordListFragment extends BaseListFragment implements BusinessRecordAdapter.Callback {
    /**
     * Created on the first response and then only notified, because it wraps the same mRecords
     * instance.
     */
    private BaseButterKnifeAdapter mAdapter;
    /**
     * Records from every page loaded so far. Index i matches list position i plus the header
     * count.
     */
    private ArrayList<sBusinessConfigRecord> mRecords;
    private String mType;
    /**
     * Carries the title name, the dict flag (custom attrs) and the chosen project id and name. The
     * request parameters and the screens launched from here all read these values from it.
     */
    private ZTreeNode mNode;
    private boolean mReadOnly;
    /**
     * Assigned only in addProjectHeader. The two calls to setProject in this class happen only on
     * paths that start after that header exists.
     */
    private TextView mProjectName;
    private boolean mOneType;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // If the item is not a ZTreeNode, an empty node is used instead, so the later getters on
        // mNode have an object to call.
        mNode = mBaseParams.getItem() instanceof ZTreeNode ? (ZTreeNode) mBaseParams.getItem() : new ZTreeNode();
        mReadOnly = mBaseParams.isReadOnly();
        mOneType = mBaseParams.getType() == 1;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Falls back to the fixed title when the node has no name, as with a projectParams call
        // given a null name.
        setTitleCustom(MyStringUtil.ifEmptyUse(mNode.getName(), "业务工单"));
        mListview.setDividerHeight(0);
        // The project picker appears only when no project id was passed in. In that case the first
        // project of the user is chosen automatically.
        if (MyStringUtil.isEmptyOrNullText(mNode.getLocalProjectId())) {
            addProjectHeader();
            loadProject();
        }
        FloatingActionButton actionButton = getFamButton();
        // Read-only lists hide the create button entirely.
        actionButton.setVisibility(mReadOnly ? View.GONE : View.VISIBLE);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens an empty detail screen in create mode (type code 2, editable) with this
                // node's dict flag and project. Request code 2 is handled in onActivityResult.
                BaseVolleyActivity.newInstance(BusinessRecordListFragment.this, BusinessRecordDetailActivity.class, BusinessRecordDetailActivity
                        .createParams(null, null, mNode.getName(), mNode.getCustomAttrs(), 2, false, mNode.getLocalProjectId(), mNode.getLocalProjectName()), 2);
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/wisdomSite/sBusinessConfigRecord/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        if (MyStringUtil.equalsTrimmed("5", mType)) {
            params.putParam("projectId", mNode.getLocalProjectId());
        } else {
            params.putParam("projectId", mNode.getLocalProjectId());
        }
        // The dict flag is the node's custom attrs: either the classId from projectParams or the
        // tree node's own value.
        params.putParam("dictFlag", mNode.getCustomAttrs());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type so that Gson builds sBusinessConfigRecord
        // rows, not maps.
        BaseOriginal<sBusinessConfigRecord> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<sBusinessConfigRecord>>() {
        }.getType());
        ArrayList<sBusinessConfigRecord> list = baseOriginal.getRows();
        if (mRecords == null) mRecords = new ArrayList<>();
        // Page 1 of a paged run replaces the list, and later pages append. For example, 10 rows on
        // page 1 then 10 on page 2 give 20, and a refresh brings it back to 10.
        if (isPaging() && getCurrentPage() == 1) {
            mRecords.clear();
        }
        mRecords.addAll(list);
        // After the first response, notifying is enough because the adapter already holds
        // mRecords.
        if (mAdapter == null) {
            mAdapter = new BusinessRecordAdapter(mActivity, mRecords, this, false);
            setListAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // A click on the project header is ignored; other positions are shifted by the header
        // count before indexing.
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        sBusinessConfigRecord item = mRecords.get(position - l.getHeaderViewsCount());
        // When the node has no dict flag, as with a null classId, the clicked record's own flag
        // and flag name are passed on. Otherwise the node's flag and name are used.
        String dictFlag = MyStringUtil.isEmptyOrNullText(mNode.getCustomAttrs()) ? item.getDictFlag() : mNode.getCustomAttrs();
        String dictFlagName = MyStringUtil.isEmptyOrNullText(mNode.getCustomAttrs()) ? item.getDictFlagName() : mNode.getName();
        // Opens the record in view mode (type code 1), inheriting read-only and project, under
        // request code 1.
        BusinessRecordDetailActivity.newInstance(this, BusinessRecordDetailActivity.class, BusinessRecordDetailActivity.createParams(item.getId(), null, dictFlagName, dictFlag,
                1, mReadOnly, mNode.getLocalProjectId(), mNode.getLocalProjectName()), 1);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from opening a record, 2 from creating one, and 6 from the project
        // header. Code 3 only reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Passing RESULT_OK up lets the type list that launched this screen with request
                // code 1 reload as well.
                mActivity.setResult(Activity.RESULT_OK);
                refreshFromTop();
            }
            if (requestCode == 2) {
                mActivity.setResult(Activity.RESULT_OK);
                refreshFromTop();
            }
            if (requestCode == 3) {
                refreshFromTop();
            }
            if (requestCode == 6) {
                // The chosen project arrives as a serializable extra under
                // ProjectSelectListFragment.EXTRA_PARAMS.
                ProjectCollectOriginal.ProjectCollectContent item = (ProjectCollectOriginal.ProjectCollectContent) data
                        .getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                setProject(item.getId(), item.getProjectName());
            }
        }
    }

    private void addProjectHeader() {
        // Inflated with the list as parent but not attached, so addHeaderView can attach it.
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.header_project_select, mListview, false);
        ButterKnife.bind(this, headerView);
        mListview.addHeaderView(headerView);
        mProjectName = (TextView) headerView.findViewById(R.id.tv_project_name);
        mProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the project selector under request code 6.
                BaseVolleyActivity.newInstance(BusinessRecordListFragment.this, ProjectSelectListActivity.class, new BaseParams().setRemark("app"), 6);
            }
        });
    }

    @Override
    public void onStarClick(sBusinessConfigRecord item, boolean isStarred) {

    }

    @Override
    public void onQuestionClick(sBusinessConfigRecord item, boolean isQuestioned) {

    }

    protected void loadProject() {
        // Fetches the projects of the current user by job number and member code. A failed request
        // is ignored and leaves the project unset.
        new VolleyPost(this, mActivity).getWorkUserList(mCurrentUser.getJobNumber(), mCurrentUser.getMemberCode(), false, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError ve) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                BaseOriginal<ProjectCollectOriginal.ProjectCollectContent> baseOriginal = gson.fromJson(response, new
                        TypeToken<BaseOriginal<ProjectCollectOriginal.ProjectCollectContent>>() {
                        }.getType());
                ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectCollectContents = baseOriginal.getRows();
                // With no projects, a toast is shown and further list requests are forbidden,
                // since the list cannot be filtered without a project.
                if (projectCollectContents == null || projectCollectContents.size() == 0) {
                    ToastUtil.showToast("您暂无参与的项目");
                    setIsForbiddenVolley(true);
                    return;
                }
                // The first returned project becomes the default.
                ProjectCollectOriginal.ProjectCollectContent item = projectCollectContents.get(0);
                if (item != null) {
                    setProject(item.getId(), item.getProjectName());
                }
            }
        });
    }

    /**
     * Storing the project on mNode makes getparameters and the detail screens use it. The list
     * then reloads from page 1.
     */
    protected void setProject(String projectId, String projectName) {
        mNode.setLocalProjectId(projectId);
        mNode.setLocalProjectName(projectName);
        mProjectName.setText(projectName);
        refreshFromTop();
    }

    @Override
    protected void isPostStart(boolean isPagingNew, boolean haveNextPage) {
        super.isPostStart(!MyStringUtil.isEmptyOrNullText(mNode.getLocalProjectId()), true);
    }
}
