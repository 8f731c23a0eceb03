/*
 * Shows one project's budgeted material list on a single page and lets the user export it as a
 * downloadable file. The project comes from BaseParams built by newParams. If none is given,
 * initData opens the project picker at once. A picker result under request code 1 replaces the
 * project and reloads the list from the top, while cancelling with still no project closes the
 * activity. BaseListFragment loads through getUrl and getparameters and passes the JSON to
 * resolveResponse, which refills one shared list and adapter. The export menu item (id 2) posts
 * the project id and downloads the returned file.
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
import com.velvenor.managebuilding.adapter.MaterialDetailAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.FileItem;
import com.velvenor.managebuilding.entity.ProjectBudgetListSub;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MaterialDetailListFragment extends BaseListFragment {
    @BindView(R.id.tvProject)
    TextView mTvProject;
    private MaterialDetailAdapter mAdapter;
    private ArrayList<ProjectBudgetListSub> mBudgetList;
    private String mProjectId;
    private String mProjectName;
    private boolean mReadOnly;

    /**
     * Packs the project id, name and read-only flag into BaseParams. initData reads them back from
     * mBaseParams.
     */
    public static BaseParams newParams(String projectId, String projectName, boolean readOnly) {
        BaseParams params = new BaseParams();
        params.setId(projectId);
        params.setName(projectName);
        params.setReadOnly(readOnly);
        return params;
    }

    @Override
    public void initData() {
        super.initData();
        mProjectId=mBaseParams.getId();
        mProjectName=mBaseParams.getName();
        mReadOnly=mBaseParams.isReadOnly();
        // With no project there is nothing to load, so the picker opens right away. Its cancel
        // path in onActivityResult then finishes the activity.
        if(MyStringUtil.isEmptyOrNullText(mProjectId)){
            openProjectSelect();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.entity_list_of_estimated_material);
        initHeader();
    }

    /**
     * Inflates the header, binds its project row through ButterKnife, and makes tapping the row
     * reopen the project picker.
     */
    private void initHeader() {
        View headerView=mActivity.getLayoutInflater().inflate(R.layout.header_material_detail_list,mListview,false);
        ButterKnife.bind(this,headerView);
        mTvProject.setText(mProjectName);
        mTvProject.setHint(R.string.project_please_select);
        mTvProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProjectSelect();
            }
        });
        if(mReadOnly)
        mListview.addHeaderView(headerView);
    }

    /**
     * Request code 1, matched in onActivityResult.
     */
    private void openProjectSelect() {
        BaseVolleyActivity.newInstance(this,ProjectManageSelectListForRecruiActivity.class,ProjectSelectListFragment.createParams(true),1);
    }

    @Override
    public String getUrl() {
        String url="/velvenorUI/projectManagement/standard/projectBudgetList/projectBudgetList/getMobileBudgetList.ht";
        return url;
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params=new ParamsNotEmpty();
        // curPage 1 with pageSize 1000 asks for up to 1000 rows in a single request.
        params.putParam("projectId",mProjectId).putParam("curPage","1").putParam("pageSize","1000");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // Parses the BaseOriginal envelope and replaces the list contents with getRows. The
        // adapter is created only once, over this same list object, so later responses reach it
        // through changes to that list.
        BaseOriginal<ProjectBudgetListSub> original=new Gson().fromJson(response,new TypeToken<BaseOriginal<ProjectBudgetListSub>>(){}.getType());
        if(mBudgetList==null)
            mBudgetList=new ArrayList<>();
        mBudgetList.clear();
        mBudgetList.addAll(original.getRows());
        if(mAdapter==null){
            mAdapter=new MaterialDetailAdapter(mActivity,mBudgetList);
        }
        setListAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 2 is the export entry added in onCreateOptionsMenu. Every other id goes to the
        // base class.
        boolean returnValue=true;
        switch (item.getItemId()){
            case 2:
                exportBudget();
                break;
            default:
                returnValue=super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    private void exportBudget() {
        // Export needs a project. Without one, a toast is shown and nothing is posted.
        if(MyStringUtil.isEmptyOrNullText(mProjectId)){
            ToastUtil.showResToast(2131297313);
            return;
        }
        String url="/velvenorUI/projectManagement/standard/projectBudgetList/projectBudgetList/mobileExportBudgetDetail.ht";
        url= ApiConst.buildUrl(url);
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("projectId",mProjectId);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                // The response is read as a FileItem. An empty file path shows a failure toast.
                // Otherwise, the file is downloaded under its returned name.
                FileItem bean=new Gson().fromJson(response,FileItem.class);
                String filePath=bean.getFilePath();
                if(MyStringUtil.isEmptyOrNullText(filePath)){
                    ToastUtil.showFailureToast(null);
                }else{
                    FileNetWorkUtil util=new FileNetWorkUtil(mActivity);
                    util.downloadFile(filePath,bean.getFileName(),null);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the export item with id 2 and always shows it in the action bar.
        MenuUtil.addMenuItem(menu,2,R.string.export)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick under request code 1 replaces the project, updates the header text and reloads
        // from the top. Any other result for that request finishes the activity if no project was
        // ever set, as when the first automatic picker is cancelled.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==1){
                ProjectCollectOriginal.ProjectCollectContent bean=(ProjectCollectOriginal.ProjectCollectContent)data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                mProjectId=bean.getId();
                mProjectName=bean.getProjectName();
                mTvProject.setText(bean.getProjectName());
                refreshFromTop();
            }
        }else{
            if(requestCode==1){
                if(MyStringUtil.isEmptyOrNullText(mProjectId))
                    mActivity.finish();
            }
        }
    }
}
