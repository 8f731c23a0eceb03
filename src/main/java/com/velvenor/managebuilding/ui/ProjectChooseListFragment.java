/*
 * Lets the user pick one project and hands it back to the calling screen as a RESULT_OK extra. Two
 * filters drive the list request: projectName, taken from the search box, and regDate, taken from
 * a dictionary of registration dates. onCreate loads that dictionary first. Its response sets the
 * default regDate and its label, and only then issues the first list request. Picking another date
 * in ProjectPropertyDialogFrament replaces regDate and the label. The list itself is fetched as
 * one page of up to 1000 rows.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectInfoListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DictionaryTreeContent;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ProjectChooseListFragment extends BaseListFragment {
    private ProjectInfoListAdapter adapter;
    private EditText etSearch;
    private TextView tvProperty;
    /**
     * Holds the rows of the last response. onListItemClick indexes into it, so it must match what
     * the adapter shows.
     */
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projects;
    private int page = 1;
    private String projectName = "";
    /**
     * The date filter value sent to the server; it comes from the dictionary's customAttrs or from
     * the id of the dialog's pick.
     */
    private String regDate = "";
    private String regDateName = "";
    private String temp = "";

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    protected void isPostStart(boolean getUrlAfterInitData, boolean notyFetch) {
        // Both flags are forced to false whatever the caller passes. The first list request comes
        // from the dictionary response instead.
        super.isPostStart(false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setTitleCustom("项目选择");
        // This request starts before the view is built. Its callback writes to tvProperty and then
        // loads the list.
        loadRegDateDictionary();
    }

    // Loads the registration date options; the second-to-last entry becomes the default filter.
    private void loadRegDateDictionary() {
        String buildUrl = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("dictFlg", "regDate");
        params.put("andriodUser", "true");
        params.put("memCode", this.mCurrentUser.getMemberCode());
        this.mActivity.volleyPost(buildUrl, params, new VolleyResponse() {
            @Override // com.velvenor.managebuilding.common.VolleyResponse
            public void onVolleyResponse(String response) throws JSONException {
                // The dictionary response is a JSON array, parsed straight into
                // DictionaryTreeContent objects.
                DictionaryTreeContent[] dictionaryTreeContents = new Gson().fromJson(response, DictionaryTreeContent[].class);
                // Index length - 2 picks the second-to-last entry, e.g. entry 3 of 5. Fewer than
                // two entries makes the index negative, and the array access throws.
                ProjectChooseListFragment.this.regDate = dictionaryTreeContents[dictionaryTreeContents.length - 2].getCustomAttrs();
                ProjectChooseListFragment.this.regDateName = dictionaryTreeContents[dictionaryTreeContents.length - 2].getName();
                ProjectChooseListFragment.this.tvProperty.setText(ProjectChooseListFragment.this.regDateName);
                // The list is requested only after the default date filter is in place, so the
                // first query already carries it.
                ProjectChooseListFragment.this.volleyPost();
            }

            @Override // com.velvenor.managebuilding.common.VolleyResponse
            public void onVolleyError(VolleyError volleyError) {
                // On failure only a toast appears; no list request follows, since volleyPost is
                // called only from the success path.
                ToastUtil.showResToast(R.string.loadFailure);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.head_list_project, null, false);
        TextView textView = (TextView) headerView.findViewById(R.id.tv_search);
        this.tvProperty = (TextView) headerView.findViewById(R.id.et_property);
        // TYPE_NULL stops the soft keyboard from opening. A tap on this field opens the date
        // dialog instead of editing text.
        this.tvProperty.setInputType(InputType.TYPE_NULL);
        this.tvProperty.setTextIsSelectable(true);
        this.etSearch = (EditText) headerView.findViewById(R.id.searchEt);
        ImageSpan imageSpan = new ImageSpan(this.mActivity, R.drawable.search_left);
        SpannableString spannableString = new SpannableString("   请输入项目名称");
        // The ImageSpan replaces the first of the leading spaces with the search icon.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.etSearch.setHint(spannableString);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The box is read only when the search text is tapped, so typing alone does not
                // change the filter.
                ProjectChooseListFragment.this.projectName = ProjectChooseListFragment.this.etSearch.getText().toString();
                ProjectChooseListFragment.this.volleyPost();
            }
        });
        this.tvProperty.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // regDateKey selects the registration date options for the dialog.
                DialogFragment dialog = ProjectPropertyDialogFrament.newInstance(ProjectPropertyDialogFrament.regDateKey);
                FragmentManager supportFragmentManager = ProjectChooseListFragment.this.getActivity().getSupportFragmentManager();
                // Request code 0 routes the dialog's pick into the requestCode == 0 branch of
                // onActivityResult.
                dialog.setTargetFragment(ProjectChooseListFragment.this, 0);
                dialog.show(supportFragmentManager, "");
            }
        });
        // Passing false makes the header row unselectable, so taps on it are not handled as a
        // project pick.
        this.mListview.addHeaderView(headerView, null, false);
        this.mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflated before super, so this menu's items come ahead of any the base class adds.
        menuInflater.inflate(R.menu.menu_search_mag, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_search /* 2131758305 */:
                // The menu search does the same as the header's search text: read the box, then
                // reload.
                this.projectName = this.etSearch.getText().toString();
                volleyPost();
                return true;
            case android.R.id.home:
                // Finishing without setResult leaves Android's default RESULT_CANCELED, so the
                // caller gets no project.
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getChargedMobileList.ht";
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("projectName", this.projectName);
        params.put("regDate", this.regDate);
        // Page 1 with 1000 rows fetches the whole list in one request; no further pages are asked
        // for.
        params.put("page", "1");
        params.put("rows", "1000");
        return params;
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public void resolveResponse(String response) {
        ProjectCollectOriginal projectCollectOriginal = new Gson().fromJson(response, ProjectCollectOriginal.class);
        ArrayList<ProjectCollectOriginal.ProjectCollectContent> rows = projectCollectOriginal.getRows();
        // Created lazily on the first response.
        if (this.projects == null) {
            this.projects = new ArrayList<>();
        }
        this.projects.clear();
        this.projects.addAll(rows);
        showProjects(this.projects);
    }

    private void showProjects(ArrayList<ProjectCollectOriginal.ProjectCollectContent> projectList) {
        // The adapter wraps the same projects list on every call, so notifyDataSetChanged below is
        // enough to show the new rows.
        if (this.adapter == null) {
            this.adapter = new ProjectInfoListAdapter(this.mActivity, projectList);
        }
        setListAdapter(this.adapter);
        ((ProjectInfoListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // Two rows come before the first project, so position 2 maps to projects.get(0).
        ProjectCollectOriginal.ProjectCollectContent projectCollectContent = this.projects.get(position - 2);
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT", projectCollectContent);
        // RESULT_OK with the chosen project is set before finishing, so the caller receives it in
        // its own onActivityResult.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pull-to-refresh reissues the list request with the current filters before the base class
        // handles the gesture.
        volleyPost();
        super.onRefresh(pullToRefreshBase);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK are dropped entirely, including the call to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // The dialog returns a CustomerDialog whose name becomes the label and whose id
                // becomes the filter value.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                this.regDateName = customerDialog.getName();
                this.regDate = customerDialog.getId();
                // The list is not reloaded here; the new date applies on the next search or
                // refresh.
                this.tvProperty.setText(this.regDateName);
            }
            if (requestCode == 1) {
                // Request code 1 reloads the list with the current filters.
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
