/*
 * Shows the user's published projects, filtered by customer, project state, sign date range, name,
 * project manager and project kind. The filter fields are the fragment's shared state. The search
 * menu packs them into a ProjectSearchContent for SearchProjectCollectActivity, and an OK result
 * from it overwrites them through applySearch and reloads. The count menu sends the same snapshot
 * to ProjectCountListActivity. Tapping a row opens DetailProjectCollectActivity for that project.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectCollectListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectSearchContent;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ProjectCollectListFragment extends BaseListFragment {
    private ProjectCollectListAdapter adapter;
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projects;
    /**
     * customerName, projectStateName, pmName and projectKindName are never sent to the server;
     * they only travel to and from the search screen alongside their ids and codes.
     */
    private String customerId = "";
    private String customerName = "";
    private String projectStateName = "";
    private String projectState = "";
    /**
     * The sign date range defaults to one year ago through today, both as yyyy-MM-dd strings
     * computed when the fragment is created.
     */
    private String startDateBegin = MyDateUtil.formatWithPattern(MyDateUtil.yearsAgo(1), "yyyy-MM-dd");
    private String startDateEnd = MyDateUtil.formatWithPattern(new Date(), "yyyy-MM-dd");
    private String projectName = "";
    private String pmId = "";
    private String pmName = "";
    private String projectKindName = "";
    private String projectKindCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Action bar setup runs before super.onCreate. The host activity is cast to
        // BaseVolleyActivity to reach its support action bar.
        setHasOptionsMenu(true);
        BaseVolleyActivity baseVolleyActivity = (BaseVolleyActivity) getActivity();
        if (baseVolleyActivity != null) {
            ActionBar supportActionBar = baseVolleyActivity.getSupportActionBar();
            if (supportActionBar != null) {
                // The up arrow is shown only when the manifest declares a parent activity for the
                // host.
                if (NavUtils.getParentActivityName(baseVolleyActivity) != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                supportActionBar.setTitle(R.string.title_project_collect);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_project_collect_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Without a declared parent the home item does nothing here and falls through to
                // super.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                    break;
                }
                break;
            case R.id.action_search /* 2131758305 */:
                // A snapshot of all eleven filter fields, so the search screen opens showing the
                // current filters.
                ProjectSearchContent projectSearchContent = new ProjectSearchContent(this.customerId, this.customerName, this.projectState, this.projectStateName, this.startDateBegin, this.startDateEnd, this.projectName, this.pmId, this.pmName, this.projectKindName, this.projectKindCode);
                Intent searchIntent = new Intent(getActivity(), SearchProjectCollectActivity.class);
                searchIntent.putExtra("com.velvenor.managebuilding.entity.SearchProjectCollectFragment.EXTRA_CONTENT", projectSearchContent);
                // Request code 0 is the only one onActivityResult acts on.
                startActivityForResult(searchIntent, 0);
                break;
            case R.id.action_count /* 2131758306 */:
                ProjectSearchContent countSearchContent = new ProjectSearchContent(this.customerId, this.customerName, this.projectState, this.projectStateName, this.startDateBegin, this.startDateEnd, this.projectName, this.pmId, this.pmName, this.projectKindName, this.projectKindCode);
                Intent intent = new Intent(getActivity(), ProjectCountListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.entity.ProjectCountListFragment.EXTRA_CONTENT", countSearchContent);
                // Request code 1 gets no handling in onActivityResult beyond the call to super.
                startActivityForResult(intent, 1);
                break;
        }
        // super runs even for items handled above, and its return value is what is reported.
        return super.onOptionsItemSelected(item);
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getProjectWithStageStatus.ht";
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customerId", this.customerId);
        // The member code is read fresh from CurrentUser for the host activity on every request.
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        // Only records with dataStatus "publish" are requested; this filter cannot be changed from
        // the search screen.
        params.put("dataStatus", "publish");
        params.put("beginprojectSignDate", this.startDateBegin);
        params.put("endprojectSignDate", this.startDateEnd);
        params.put("projectState", this.projectState);
        params.put("projectKindCode", this.projectKindCode);
        params.put("projectName", this.projectName);
        params.put("pmId", this.pmId);
        // Page 1 with 1000 rows asks for the whole list in one request.
        params.put("page", "1");
        params.put("rows", "1000");
        return params;
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public void resolveResponse(String response) {
        ProjectCollectOriginal projectCollectOriginal = new Gson().fromJson(response, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> rows = projectCollectOriginal.getRows();
        if (this.projects == null) {
            this.projects = new ArrayList<>();
        }
        this.projects.clear();
        this.projects.addAll(rows);
        showProjects(this.projects);
    }

    private void showProjects(ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectList) {
        if (this.adapter == null) {
            this.adapter = new ProjectCollectListAdapter(getActivity(), projectList);
        }
        setListAdapter(this.adapter);
        ((ProjectCollectListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // One row comes before the first project here, so position 1 maps to projects.get(0).
        ProjectCollectOriginal.ProjectCollectContent projectCollectContent = this.projects.get(position - 1);
        Intent intent = new Intent(getActivity(), DetailProjectCollectActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectCollectFragment.EXTRA_CONTENT", projectCollectContent);
        startActivity(intent);
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The search result is read under a key naming ProjectCollectListFragment, not the
                // key used when sending. The search screen must return its content under this key.
                applySearch((ProjectSearchContent) data.getSerializableExtra("com.velvenor.managebuilding.entity.ProjectCollectListFragment.EXTRA_CONTENT"));
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Overwrites every filter, labels included, so the next search screen and count screen start
     * from what was just chosen.
     */
    private void applySearch(ProjectSearchContent projectSearchContent) {
        this.customerId = projectSearchContent.getCustomerId();
        this.customerName = projectSearchContent.getCustomerName();
        this.projectState = projectSearchContent.getProjectState();
        this.projectStateName = projectSearchContent.getProjectStateName();
        this.startDateBegin = projectSearchContent.getStartDateBegin();
        this.startDateEnd = projectSearchContent.getStartDateEnd();
        this.projectName = projectSearchContent.getProjectName();
        this.pmId = projectSearchContent.getPmId();
        this.pmName = projectSearchContent.getPmName();
        this.projectKindName = projectSearchContent.getProjectKindName();
        this.projectKindCode = projectSearchContent.getProjectKindCode();
    }
}
