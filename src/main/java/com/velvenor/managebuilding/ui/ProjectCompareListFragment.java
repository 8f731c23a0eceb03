/*
 * Shows a paged list of projects for comparison, with a search header of two tap-only fields: one
 * for project kind and one for a time range. The kind is picked in ZTreeListActivity and comes
 * back through onActivityResult. The range is picked in a dialog that loads dictionary nodes from
 * the server. Either choice stores the node's custom attributes in projectKindCode or timeRange,
 * which getparameters sends with the list request, and then reloads via refreshFromTop.
 * resolveResponse parses replies into projectList, and tapping a row opens the evaluation list for
 * that project.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectCompareAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectCompareListFragment extends BaseListFragment {
    /**
     * Shared with the adapter, which is built over this same list once, so later pages are added
     * here and then only a notifyDataSetChanged is needed.
     */
    private ArrayList<RProjectListMain> projectList;
    private ProjectCompareAdapter adapter;
    /**
     * Filter values for the request; projectKindCode stays null until a kind is chosen, and
     * timeRange is set when the header is built.
     */
    private String timeRange;
    private String projectKindCode;
    @BindView(R.id.et_searchProject)
    EditText mEtSearchProject;
    @BindView(R.id.et_searchDate)
    EditText mEtSearchDate;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;

    @Override
    public void initData() {
        super.initData();
        // Turns on paging in the base list, which makes resolveResponse clear the list on page 1
        // and append on later pages.
        setIsPaging(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectCompare);
        // Builds the header here because it binds the header fields and adds the header to
        // mListview, which onListItemClick later counts.
        initSearchHeader();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getListWithAtlas.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // Both filters go into the request parameters, so a change to either one also applies to
        // later pages.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectKindCode", projectKindCode);
        params.putParam("timeRange", timeRange);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<RProjectListMain> baseOriginal = new Gson().fromJson(response, new
                TypeToken<BaseOriginal<RProjectListMain>>() {
                }.getType());

        // Built lazily on the first reply, which is also when the adapter is first attached.
        if (projectList == null) {
            projectList = new ArrayList<>();
        }
        // Page 1 replaces the rows and later pages append: with 20 rows shown, a page-2 reply of
        // 20 gives 40, but a fresh page-1 reply of 5 leaves 5.
        if (isPaging() && getCurrentPage() == 1) {
            projectList.clear();
        }
        projectList.addAll(baseOriginal.getRows());
        // The first reply creates the adapter over projectList and attaches it; later replies only
        // notify it, since it already holds that same list.
        if (adapter == null) {
            adapter = new ProjectCompareAdapter(mActivity, projectList);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    protected void initSearchHeader() {
        // Inflated with mListview as parent but not attached (false), so it gets list layout
        // params and is then added as a header below.
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.search_project, mListview, false);
        // Binds the @BindView fields to the header view rather than the fragment root, so the
        // generated binding looks them up inside the header.
        ButterKnife.bind(this, headerView);

        // Not focusable but clickable, so a tap opens a picker instead of the keyboard, and the
        // text can only come from a chosen node.
        mEtSearchProject.setFocusable(false);
        mEtSearchDate.setFocusable(false);
        mEtSearchProject.setClickable(true);
        mEtSearchDate.setClickable(true);
        mEtSearchProject.setHint(R.string.tip_selectProjectKind);
        mEtSearchDate.setHint(R.string.tip_regDate);
        mEtSearchDate.setText("近一年");
        // Default range sent with the first request; the preset text in the date field shows it
        // until a dialog choice replaces both.
        timeRange = "365";

        mEtSearchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // request code 2: project kind selection
                BaseVolleyActivity.newInstance(ProjectCompareListFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildDictionaryParams("项目类别", "projectKindCode",
                                false), 2);
            }
        });
        mEtSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog loads the dictionary with dictFlg regDate, lists each node by its
                // name field and parses the reply as ZTreeNodeListOriginal.
                SimpleNetworkCallBackDialogParams dialogParams = new SimpleNetworkCallBackDialogParams();
                dialogParams.setUrl(ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTreeMobile.ht"));
                ParamsNotEmpty params = new ParamsNotEmpty();
                params.putParam("dictFlg", "regDate");
                dialogParams.setParameters(params.getParams());
                dialogParams.setShowField("name");
                dialogParams.setClassOriginal(ZTreeNodeListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(dialogParams,
                        new SimpleNetworkCallBackDialogFragment<ZTreeNode>()
                                .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<ZTreeNode>() {
                                    @Override
                                    public void onSelected(ZTreeNode zTree) {
                                        // The node's custom attributes, not its name, become the
                                        // filter value; the name is only displayed.
                                        timeRange = zTree.getCustomAttrs();
                                        mEtSearchDate.setText(zTree.getName());
                                        refreshFromTop();
                                    }
                                })), 0);
            }
        });
        // Hidden because each pick already reloads the list, so no separate search step is needed.
        mBtnSearch.setVisibility(View.GONE);

        // The header takes list position 0, which onListItemClick offsets for.
        mListview.addHeaderView(headerView);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header taps are ignored; positions are shifted by the header count, so with one header,
        // position 3 maps to adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            RProjectListMain projectListMain = (RProjectListMain) adapter.getItem(position - l.getHeaderViewsCount());
            if (projectListMain != null) {
                // Opens the evaluation list with this project as the item under request code 1;
                // onActivityResult acts on request code 2 only.
                BaseVolleyActivity.newInstance(this, ProjectCompareEvaluateListActivity.class,
                        new BaseParams().setItem(projectListMain), 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Reply from the project-kind picker: the chosen node comes back inside the
            // SimpleTreeListParams extra, and its custom attributes become projectKindCode.
            if (requestCode == 2 && data != null) {
                SimpleTreeListParams params1 = (SimpleTreeListParams) data
                        .getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode projectKindNode = (ZTreeNode) params1.getItem();
                projectKindCode = projectKindNode.getCustomAttrs();
                mEtSearchProject.setText(projectKindNode.getName());
                // Reloads so the new kind applies from the first page.
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
