package com.velvenor.managebuilding.ui;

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

/**
 * Lists published projects with their stage status. The search and count screens receive the
 * current criteria and can replace them.
 */
public class ProjectCollectListFragment extends BaseListFragment {
    private ProjectCollectListAdapter adapter;
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projects;
    private String customerId = "";
    private String customerName = "";
    private String projectStateName = "";
    private String projectState = "";
    /**
     * The default sign-date window runs from one year ago to today, formatted yyyy-MM-dd.
     */
    private String startDateBegin = MyDateUtil.formatWithPattern(MyDateUtil.yearsAgo(1), "yyyy-MM-dd");
    private String startDateEnd = MyDateUtil.formatWithPattern(new Date(), "yyyy-MM-dd");
    private String projectName = "";
    private String pmId = "";
    private String pmName = "";
    private String projectKindName = "";
    private String projectKindCode = "";

    @Override
    public void onCreate(Bundle bundle) {
        // The action bar is set up before super.onCreate. Both the activity and the action bar may
        // be null, so each is checked.
        setHasOptionsMenu(true);
        BaseVolleyActivity baseVolleyActivity = (BaseVolleyActivity) getActivity();
        if (baseVolleyActivity != null) {
            ActionBar supportActionBar = baseVolleyActivity.getSupportActionBar();
            if (supportActionBar != null) {
                if (NavUtils.getParentActivityName(baseVolleyActivity) != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                supportActionBar.setTitle(R.string.title_project_collect);
            }
        }
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.fragment_project_collect_list, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up navigation happens only when a parent activity is declared. Every branch
                // still falls through to super.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                    break;
                }
                break;
            case R.id.action_search /* 2131758305 */:
                // The search screen gets a snapshot of all current criteria, display names
                // included, so it opens pre-filled. Request code 0.
                ProjectSearchContent projectSearchContent = new ProjectSearchContent(this.customerId, this.customerName, this.projectState, this.projectStateName, this.startDateBegin, this.startDateEnd, this.projectName, this.pmId, this.pmName, this.projectKindName, this.projectKindCode);
                Intent intent2 = new Intent(getActivity(), SearchProjectCollectActivity.class);
                intent2.putExtra("com.velvenor.managebuilding.entity.SearchProjectCollectFragment.EXTRA_CONTENT", projectSearchContent);
                startActivityForResult(intent2, 0);
                break;
            case R.id.action_count /* 2131758306 */:
                // The count screen gets the same criteria under request code 1, which
                // onActivityResult does not act on.
                ProjectSearchContent projectSearchContent2 = new ProjectSearchContent(this.customerId, this.customerName, this.projectState, this.projectStateName, this.startDateBegin, this.startDateEnd, this.projectName, this.pmId, this.pmName, this.projectKindName, this.projectKindCode);
                Intent intent = new Intent(getActivity(), ProjectCountListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.entity.ProjectCountListFragment.EXTRA_CONTENT", projectSearchContent2);
                startActivityForResult(intent, 1);
                break;
        }
        // Handled items also reach super, and its result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getProjectWithStageStatus.ht";
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public HashMap<String, String> getparameters() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("customerId", this.customerId);
        // memberCode is read from CurrentUser again on every request.
        hashMap.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        hashMap.put("dataStatus", "publish");
        hashMap.put("beginprojectSignDate", this.startDateBegin);
        hashMap.put("endprojectSignDate", this.startDateEnd);
        hashMap.put("projectState", this.projectState);
        hashMap.put("projectKindCode", this.projectKindCode);
        hashMap.put("projectName", this.projectName);
        hashMap.put("pmId", this.pmId);
        hashMap.put("page", "1");
        // The whole list comes back as one page of up to 1000 rows.
        hashMap.put("rows", "1000");
        return hashMap;
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public void resolveResponse(String str) {
        ProjectCollectOriginal projectCollectOriginal = new Gson().fromJson(str, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> rows = projectCollectOriginal.getRows();
        if (this.projects == null) {
            this.projects = new ArrayList<>();
        }
        this.projects.clear();
        this.projects.addAll(rows);
        showProjects(this.projects);
    }

    private void showProjects(ArrayList<ProjectCollectOriginal.ProjectCollectContent> arrayList) {
        // The adapter is built once around the projects list. Later responses refill that same
        // list.
        if (this.adapter == null) {
            this.adapter = new ProjectCollectListAdapter(getActivity(), arrayList);
        }
        setListAdapter(this.adapter);
        ((ProjectCollectListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int i, long j) {
        // One row sits ahead of the data, so position 1 maps to the first project.
        ProjectCollectOriginal.ProjectCollectContent projectCollectContent = this.projects.get(i - 1);
        Intent intent = new Intent(getActivity(), DetailProjectCollectActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectCollectFragment.EXTRA_CONTENT", projectCollectContent);
        startActivity(intent);
        super.onListItemClick(listView, view, i, j);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only OK results are handled, and super is called only for those.
        if (i2 == -1) {
            if (i == 0) {
                // The search screen must return its criteria under this key, which differs from
                // the key used to send them.
                applySearch((ProjectSearchContent) intent.getSerializableExtra("com.velvenor.managebuilding.entity.ProjectCollectListFragment.EXTRA_CONTENT"));
                volleyPost();
            }
            super.onActivityResult(i, i2, intent);
        }
    }

    /**
     * All eleven fields are copied, names included, so the next search or count screen shows the
     * same labels.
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
