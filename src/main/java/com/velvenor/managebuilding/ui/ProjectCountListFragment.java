/*
 * Shows a list of project count rows fetched from the queryCount endpoint, filtered by the search
 * criteria the fragment was created with and limited to the columns the user picks. newInstance
 * stores a ProjectSearchContent in the arguments, onCreate copies its fields into the query
 * strings, and getparameters sends them. resolveResponse parses the reply and rebuilds the
 * adapter. The search menu item opens SearchProjectCountActivity with the current column
 * selection. Its result rewrites queryContent and queryColumns and triggers a new fetch, so those
 * two fields must stay in step.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectCountListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectSearchContent;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * projectCount列表的Fragment
 *
 */
public class ProjectCountListFragment extends BaseListFragment {
    /**
     * Rows from the latest response. The list is created on the first response and then cleared
     * and refilled, so it never mixes results from two requests.
     */
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectCollectList;
    private ProjectCountListAdapter adapter;
    /**
     * Arguments key used by both newInstance and onCreate, so the two must keep using this same
     * constant.
     */
    private static final String EXTRA_CONTENT = "com.velvenor.managebuilding.entity.ProjectCountListFragment.EXTRA_CONTENT";
    private ProjectSearchContent searchContent;
    /**
     * Column selection handed to the adapter and to the search screen. It is replaced by the
     * object that screen returns.
     */
    private ProjectCountContent queryContent;
    /**
     * Request code for the search screen; onActivityResult only acts on a result carrying this
     * same value.
     */
    private int requestCode = 0;
    // 查询参数
    private String customerId = "";
    private String customerName = "";
    private String projectState = "";
    private String projectStateName = "";
    private String startDateBegin = "";
    private String startDateEnd = "";
    private String projectName = "";
    private String pmId = "";// 项目经理id
    private String pmName = "";
    private String projectKindName = "";// 项目类型
    private String projectKindCode = ""; // 项目类型codes

    // 界面字段多选参数
    private String queryColumns = "PROJECT_KIND_NAME,STAGES,PARTA_NAME,pm_name,require_date,PROJECT_SIGN_DATE,if_acceptance";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The up arrow is shown only when a parent activity is declared, matching the check made
        // when home is pressed.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle(R.string.label_buildProjectCount);
        // Reads the criteria stored by newInstance, so the fragment has to be created through that
        // factory. All fields are filled before super.onCreate runs.
        searchContent = (ProjectSearchContent) getArguments().getSerializable(EXTRA_CONTENT);
        applySearchContent(searchContent);
        // The default selection names all seven columns, the same set as the initial queryColumns
        // string.
        queryContent = new ProjectCountContent("PROJECT_KIND_NAME", "STAGES", "PARTA_NAME", "pm_name", "require_date",
                "PROJECT_SIGN_DATE", "if_acceptance");
        super.onCreate(savedInstanceState);
    }

    /**
     * Overwrites the empty defaults with the values from the search content. getparameters reads
     * these fields rather than the content object, and it sends neither the name fields nor the
     * project kind name.
     */
    private void applySearchContent(ProjectSearchContent searchContent) {
        customerId = searchContent.getCustomerId();
        customerName = searchContent.getCustomerName();
        projectState = searchContent.getProjectState();
        projectStateName = searchContent.getProjectStateName();
        startDateBegin = searchContent.getStartDateBegin();
        startDateEnd = searchContent.getStartDateEnd();
        projectName = searchContent.getProjectName();
        pmId = searchContent.getPmId();
        pmName = searchContent.getPmName();
        projectKindName = searchContent.getProjectKindName();
        projectKindCode = searchContent.getProjectKindCode();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_item_with_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.action_search:
                // Passes the current selection so the search screen can start from it; the new
                // selection comes back in onActivityResult under the key queryContent.
                Intent intent = new Intent(getActivity(), SearchProjectCountActivity.class);
                intent.putExtra("com.velvenor.managebuilding.entity.SearchProjectCountFragment.EXTRA_CONTENT", queryContent);
                startActivityForResult(intent, requestCode);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Factory paired with onCreate: it stores the criteria under EXTRA_CONTENT, which onCreate
     * reads back before the first request.
     */
    public static ProjectCountListFragment newInstance(ProjectSearchContent searchContent) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTENT, searchContent);
        ProjectCountListFragment fragment = new ProjectCountListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/queryCount.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Each criterion field is sent as it is, including empty strings for unset criteria.
        // memberCode comes from the current user, and dataStatus is fixed to publish.
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("dataStatus", "publish");
        params.put("beginprojectSignDate", startDateBegin);
        params.put("endprojectSignDate", startDateEnd);
        params.put("projectState", projectState);
        params.put("projectKindCode", projectKindCode);
        params.put("projectName", projectName);
        params.put("pmId", pmId);
        params.put("queryColsStr", queryColumns);
        // Asks for page 1 with up to 1000 rows, so the result arrives in one response and no
        // paging is done.
        params.put("page", "1");
        params.put("rows", "1000");

        return params;
    }

    @Override
    public void resolveResponse(String response) {
        ProjectCollectOriginal original = new Gson().fromJson(response,
                ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> contents = original.getRows();

        if (projectCollectList == null) {
            projectCollectList = new ArrayList<>();
        }
        // Clearing before adding replaces the previous results instead of appending to them.
        projectCollectList.clear();
        projectCollectList.addAll(contents);
        // The adapter is rebuilt on every response so that it always receives the current
        // queryContent along with the rows.
        setupAdapter(projectCollectList, queryContent);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Starts a new request with the current parameters before the base class handles the pull
        // event.
        volleyPost();
        super.onRefresh(refreshView);
    }

    private void setupAdapter(ArrayList<ProjectCollectOriginal.ProjectCollectContent> list,
                              ProjectCountContent queryContent) {
        // A new adapter is made each time because the column selection is only given through its
        // constructor.
        adapter = new ProjectCountListAdapter(getActivity(), list, queryContent);
        setListAdapter(adapter);
        ((ProjectCountListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // Any result other than RESULT_OK, such as a cancelled search, leaves the selection and
        // the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                queryContent = (ProjectCountContent) intent
                        .getSerializableExtra("queryContent");
                // Joins each non-empty column name followed by a comma. For example, if only the
                // project kind and pm name are set, to PROJECT_KIND_NAME and pm_name, the buffer
                // holds "PROJECT_KIND_NAME,pm_name," before trimming.
                StringBuffer sBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(queryContent.getProjectKindName())) {
                    sBuffer.append(queryContent.getProjectKindName() + ",");
                }
                if (!TextUtils.isEmpty(queryContent.getStages())) {
                    sBuffer.append(queryContent.getStages() + ",");
                }
                if (!TextUtils.isEmpty(queryContent.getPartaName())) {
                    sBuffer.append(queryContent.getPartaName() + ",");
                }
                if (!TextUtils.isEmpty(queryContent.getPmName())) {
                    sBuffer.append(queryContent.getPmName() + ",");
                }
                if (!TextUtils.isEmpty(queryContent.getRequireDate())) {
                    sBuffer.append(queryContent.getRequireDate() + ",");
                }
                if (!TextUtils.isEmpty(queryContent.getProjectSignDate())) {
                    sBuffer.append(queryContent.getProjectSignDate() + ",");
                }
                if (!TextUtils.isEmpty(queryContent.getIfAcceptance())) {
                    // The last column is appended without a comma, so when it is set there is no
                    // trailing comma to remove.
                    sBuffer.append(queryContent.getIfAcceptance());
                }
                // If every entry is empty, the column list becomes an empty string and is sent
                // that way.
                queryColumns = sBuffer.toString();
                // 去掉末尾的逗号
                if (queryColumns.endsWith(",")) {
                    // Drops the single trailing comma, turning "PROJECT_KIND_NAME,pm_name," into
                    // "PROJECT_KIND_NAME,pm_name".
                    queryColumns = queryColumns.substring(0, queryColumns.length() - 1);
                }
                LogUtil.logWarn("queryColsStr====" + queryColumns);
                // Refetches with the new column list; resolveResponse then builds an adapter that
                // uses the new selection.
                volleyPost();

            }
            super.onActivityResult(requestCode, resultCode, intent);
        }// end if

    }

}
