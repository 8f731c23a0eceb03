/*
 * Shows the stage list of one project and lets the user add, publish, unpublish, edit and delete
 * its entries through server posts. On start, initData fetches the user's projects and picks the
 * first one. The header's search field opens a project picker, whose result replaces that project.
 * The chosen projectId is the shared state: getparameters sends it for the list request, and each
 * action posts it and, on success, calls volleyPost() to refresh the list. resolveResponse then
 * fills the new rows into a single reused adapter. Request code 1 comes back from the picker and
 * code 2 from the edit screen.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectProcessPublishAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the adapter's Callback, so the delete and edit actions on a row arrive here as onDelete
 * and onEdit.
 */
public class ProjectProcessPublishListFragment extends BaseListFragment implements ProjectProcessPublishAdapter.Callback {

    /**
     * Filled by ButterKnife.bind against the inflated header in initHeaderView, not against the
     * fragment's root layout.
     */
    @BindView(R.id.tv_search_project)
    TextView mTvSearchProject;
    private ProjectProcessPublishAdapter adapter;
    /**
     * The same list instance is kept for the adapter's whole life; resolveResponse clears and
     * refills it, so the adapter sees new rows without being rebuilt.
     */
    private ArrayList<ProjectProgressOriginal.ProjectProgressSuper> projects;
    /**
     * Null until loadCurrentProject or the picker sets it; addProcess, publishProcess and
     * cancelPublish each check it is non-empty before posting.
     */
    private String projectId;

    @Override
    public void initData() {
        super.initData();
        // Picks the default project first; the list request for that project is started from the
        // response through volleyPost().
        loadCurrentProject();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.project_process_setting);
        // Rows are drawn without dividers, with the project search header added above them.
        mListview.setDividerHeight(0);
        initHeaderView();
    }

    /**
     * Requests the user's projects by job number and member code. The first returned row becomes
     * the current project and its stages are loaded. With no rows, a toast is shown and
     * setIsForbiddenVolley(true) is set instead of choosing a project. Errors are ignored, which
     * leaves projectId unset.
     */
    @SuppressWarnings("unchecked")
    protected void loadCurrentProject() {
        VolleyPost volleyPost = new VolleyPost(this, mActivity);
        volleyPost.getWorkUserList(mCurrentUser.getJobNumber(), mCurrentUser
                .getMemberCode(), false, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<ProjectCollectOriginal.ProjectCollectContent> rowsEntity = new Gson()
                        .fromJson(response, new TypeToken<BaseOriginal<ProjectCollectOriginal.ProjectCollectContent>>() {
                        }.getType());
                ArrayList<ProjectCollectOriginal.ProjectCollectContent> mEntity = rowsEntity.getRows();
                // A null row list and an empty one are treated the same.
                if (mEntity == null || mEntity.size() == 0) {
                    ToastUtil.showToast("您暂无参与的项目");
                    setIsForbiddenVolley(true);
                } else {
                    // Only the first project is taken; for example, rows [A, B] select A.
                    ProjectCollectOriginal.ProjectCollectContent obj = mEntity.get(0);
                    setProject(obj.getId(), obj.getProjectName());
                    volleyPost();
                }
            }
        });
    }

    protected void initHeaderView() {
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.layout_project_process_list_top, mListview, false);
        // Binding against the header view rather than the fragment root is what fills
        // mTvSearchProject.
        ButterKnife.bind(this, headerView);
        mTvSearchProject.setHint(R.string.please_select_project);
        mTvSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker for a result with request code 1; onActivityResult reads the
                // chosen project back from it.
                BaseVolleyActivity.newInstance(ProjectProcessPublishListFragment.this,
                        ProjectSelectListActivity.class, ProjectSelectListFragment.createParams(true), 1);
            }
        });
        mListview.addHeaderView(headerView);
    }

    protected void setProject(String projectId, String projectName) {
        this.projectId = projectId;
        // The null check covers a project that is set before the header has been bound.
        if (mTvSearchProject != null) {
            mTvSearchProject.setText(projectName);
        }
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/getListForMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectId);
        return paramsNotEmpty.getParams();
    }

    /**
     * Parses the rows as ProjectProgressSuper and copies them into projects; null rows leave the
     * list empty. The adapter is created and attached on the first response only, then notified on
     * every response.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProjectProgressOriginal.ProjectProgressSuper> rowsEntity = new Gson()
                .fromJson(response, new TypeToken<BaseOriginal<ProjectProgressOriginal.ProjectProgressSuper>>() {
                }.getType());
        ArrayList<ProjectProgressOriginal.ProjectProgressSuper> temp = rowsEntity.getRows();
        if (projects == null) {
            projects = new ArrayList<>();
        }
        projects.clear();
        if (temp != null) {
            projects.addAll(temp);
        }
        if (adapter == null) {
            adapter = new ProjectProcessPublishAdapter(mActivity
                    , projects, this);
            setListAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignores both arguments and always passes isFirstPage false and isLoadMore true to the base
     * class.
     */
    @Override
    protected void isPostStart(boolean isFirstPage, boolean isLoadMore) {
        super.isPostStart(false, true);
    }

    /**
     * Acts only on RESULT_OK. For code 1 (the project picker), the selected project becomes
     * current and its list reloads. For code 2 (the edit screen opened by onEdit), the list
     * reloads to show the changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                ProjectCollectOriginal.ProjectCollectContent obj = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                setProject(obj.getId(), obj.getProjectName());
                volleyPost();
            }
            if (requestCode == 2) {
                volleyPost();
            }
        }
    }

    /**
     * Adds three text action items with ids 3, 4 and 5; onOptionsItemSelected matches on these
     * same ids.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuUtil.addMenuItem(menu, 3, R.string.add_process).setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        MenuUtil.addMenuItem(menu, 4, R.string.publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        MenuUtil.addMenuItem(menu, 5, R.string.cancel_publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    }

    /**
     * Add runs at once. Publish and cancel-publish each show a confirm dialog first and post only
     * from its select() callback. Declining the publish dialog shows a toast, while declining the
     * cancel-publish dialog does nothing. The item is always passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == 3) {
            addProcess(projectId);
        }
        if (item.getItemId() == 4) {
            BaseConfirmDialogFragment baseConfirmDialogFragment = BaseConfirmDialogFragment
                    .newInstance("发布成功后将不可修改,是否确认发布?").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            publishProcess(projectId);
                        }

                        @Override
                        public void selectCancle() {
                            ToastUtil.showToast("已取消发布");
                        }
                    });
            DialogUtil.showDialogFragment(mActivity, baseConfirmDialogFragment, "");
        }
        if (item.getItemId() == 5) {
            BaseConfirmDialogFragment baseConfirmDialogFragment = BaseConfirmDialogFragment
                    .newInstance("是否确认取消发布?").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            cancelPublish(projectId);
                        }

                        @Override
                        public void selectCancle() {

                        }
                    });
            DialogUtil.showDialogFragment(mActivity, baseConfirmDialogFragment, "");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Description:增加工序
     */
    private void addProcess(String projectId) {
        // Without a project, nothing is posted and a no-project toast is shown.
        if (MyStringUtil.isEmptyOrNullText(projectId)) {
            ToastUtil.showResToast(R.string.no_project);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/addProjectGongXu.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectId);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // A result of 0 counts as failure and shows the server's message. Any other value
                // counts as success and reloads the list so the new process appears.
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.operate_finish);
                    volleyPost();
                }
            }
        });
    }

    /**
     * Description:发布工序
     */
    private void publishProcess(String projectId) {
        // Uses the same guard and response handling as addProcess: an empty projectId stops with a
        // toast, result 0 shows the server message, and other results reload the list.
        if (MyStringUtil.isEmptyOrNullText(projectId)) {
            ToastUtil.showResToast(R.string.no_project);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/updateByprojectIddate.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectId);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.operate_finish);
                    volleyPost();
                }
            }
        });
    }

    /**
     * Description:取消发布
     */
    private void cancelPublish(String projectId) {
        // Follows the same pattern as publishProcess, but posts to the cancel endpoint; it is
        // reached only after the cancel-publish dialog is confirmed.
        if (MyStringUtil.isEmptyOrNullText(projectId)) {
            ToastUtil.showResToast(R.string.no_project);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/cancelDataStatusprojectId.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("projectId", projectId);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.operate_finish);
                    volleyPost();
                }
            }
        });
    }

    /**
     * Called by the adapter for a row. A null row is ignored; otherwise deletion waits for
     * confirmation and then uses that row's id.
     */
    @Override
    public void onDelete(final ProjectProgressOriginal.ProjectProgressSuper progress) {
        if (progress != null) {
            BaseConfirmDialogFragment baseConfirmDialogFragment = BaseConfirmDialogFragment
                    .newInstance("是否确认删除?").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            deleteProcess(progress.getId());
                        }

                        @Override
                        public void selectCancle() {

                        }
                    });
            DialogUtil.showDialogFragment(mActivity, baseConfirmDialogFragment, "");
        }
    }

    /**
     * Opens the detail screen with the row as its item and request code 2, so returning with
     * RESULT_OK reloads the list.
     */
    @Override
    public void onEdit(ProjectProgressOriginal.ProjectProgressSuper progress) {
        if (progress != null) {
            ProjectProcessPublishDetailActivity.newInstance(this, ProjectProcessPublishDetailActivity.class,
                    new BaseParams().setItem(progress), 2);
        }
    }

    /**
     * Description:删除工序
     */
    private void deleteProcess(String gxId) {
        // Unlike the other actions, an empty id returns silently, and no progress dialog is shown.
        // The row is identified by "id" rather than by projectId.
        if (MyStringUtil.isEmptyOrNullText(gxId)) {
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectStageDefDate/del.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", gxId);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.operate_finish);
                    volleyPost();
                }
            }
        });
    }
}
