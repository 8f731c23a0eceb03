package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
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

/**
 * Picks a project. The chosen row goes back to the caller with RESULT_OK, and this activity
 * finishes.
 */
public class ProjectChooseListFragment extends BaseListFragment {
    private ProjectInfoListAdapter adapter;
    private EditText etSearch;
    private TextView tvProperty;
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> projects;
    private int page = 1;
    private String projectName = "";
    private String regDate = "";
    private String regDateName = "";
    private String temp = "";

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    protected void isPostStart(boolean z, boolean z2) {
        // Always passes false, false, whatever the caller asks. The first list load comes from the
        // regDate dictionary response instead.
        super.isPostStart(false, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        setTitleCustom("项目选择");
        // The response writes tvProperty, which is set only in onViewCreated, so the reply is
        // expected after the view is built.
        loadRegDateDictionary();
    }

    // Loads the registration date options; the second-to-last entry becomes the default filter.
    private void loadRegDateDictionary() {
        String buildUrl = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree.ht");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("dictFlg", "regDate");
        hashMap.put("andriodUser", "true");
        hashMap.put("memCode", this.mCurrentUser.getMemberCode());
        this.mActivity.volleyPost(buildUrl, hashMap, new VolleyResponse() {
            @Override // com.velvenor.managebuilding.common.VolleyResponse
            public void onVolleyResponse(String str) throws JSONException {
                DictionaryTreeContent[] dictionaryTreeContentArr = new Gson().fromJson(str, DictionaryTreeContent[].class);
                // With fewer than two entries the index is negative and the array access throws.
                ProjectChooseListFragment.this.regDate = dictionaryTreeContentArr[dictionaryTreeContentArr.length - 2].getCustomAttrs();
                ProjectChooseListFragment.this.regDateName = dictionaryTreeContentArr[dictionaryTreeContentArr.length - 2].getName();
                ProjectChooseListFragment.this.tvProperty.setText(ProjectChooseListFragment.this.regDateName);
                ProjectChooseListFragment.this.volleyPost();
            }

            @Override // com.velvenor.managebuilding.common.VolleyResponse
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showResToast(R.string.loadFailure);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View inflate = getLayoutInflater(bundle).inflate(R.layout.head_list_project, null, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_search);
        this.tvProperty = (TextView) inflate.findViewById(R.id.et_property);
        // Input type 0 (TYPE_NULL) keeps the soft keyboard closed. Tapping the field opens the
        // picker dialog instead.
        this.tvProperty.setInputType(0);
        this.tvProperty.setTextIsSelectable(true);
        this.etSearch = (EditText) inflate.findViewById(R.id.searchEt);
        ImageSpan imageSpan = new ImageSpan(this.mActivity, R.drawable.search_left);
        SpannableString spannableString = new SpannableString("   请输入项目名称");
        // The ImageSpan replaces the first of the leading spaces with the search icon. 17 is
        // SPAN_INCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(imageSpan, 0, 1, 17);
        this.etSearch.setHint(spannableString);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                // The name filter is read only when search is pressed. Typing alone does not
                // reload.
                ProjectChooseListFragment.this.projectName = ProjectChooseListFragment.this.etSearch.getText().toString();
                ProjectChooseListFragment.this.volleyPost();
            }
        });
        this.tvProperty.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view2) {
                DialogFragment newInstance = ProjectPropertyDialogFrament.newInstance(ProjectPropertyDialogFrament.regDateKey);
                FragmentManager supportFragmentManager = ProjectChooseListFragment.this.getActivity().getSupportFragmentManager();
                // Request code 0 routes the dialog's pick into the i == 0 branch of
                // onActivityResult.
                newInstance.setTargetFragment(ProjectChooseListFragment.this, 0);
                newInstance.show(supportFragmentManager, "");
            }
        });
        // This header shifts the list positions, which onListItemClick compensates for.
        this.mListview.addHeaderView(inflate, null, false);
        this.mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_search_mag, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_search /* 2131758305 */:
                this.projectName = this.etSearch.getText().toString();
                volleyPost();
                return true;
            case android.R.id.home:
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
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("projectName", this.projectName);
        hashMap.put("regDate", this.regDate);
        // The whole list comes back as one page of up to 1000 rows.
        hashMap.put("page", "1");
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
            this.adapter = new ProjectInfoListAdapter(this.mActivity, arrayList);
        }
        setListAdapter(this.adapter);
        ((ProjectInfoListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int i, long j) {
        // The offset of 2 assumes two rows ahead of the data, one of them the header added in
        // onViewCreated.
        ProjectCollectOriginal.ProjectCollectContent projectCollectContent = this.projects.get(i - 2);
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT", projectCollectContent);
        // -1 is RESULT_OK. The caller reads the project under this extra key.
        getActivity().setResult(-1, intent);
        getActivity().finish();
        super.onListItemClick(listView, view, i, j);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        volleyPost();
        super.onRefresh(pullToRefreshBase);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only OK results are handled, and super is called only for those.
        if (i2 == -1) {
            if (i == 0) {
                // Picking a date updates the filter and its label but does not reload. The next
                // search or refresh applies it.
                CustomerDialog customerDialog = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                this.regDateName = customerDialog.getName();
                this.regDate = customerDialog.getId();
                this.tvProperty.setText(this.regDateName);
            }
            if (i == 1) {
                volleyPost();
            }
            super.onActivityResult(i, i2, intent);
        }
    }
}
