/*
 * Query screen that builds a ContractQueryParams filter from a chosen project and a chosen
 * contract kind. Each row opens a picker activity for a result. onActivityResult matches the
 * request code, writes the pick into queryParams and shows its name on the row. The base query
 * fragment reads the filter through getQueryParams and clears it through resetQuery, so all of
 * these methods share the one queryParams object. initData has to run before initView, because
 * initView reads queryParams to fill the rows.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ContractQueryParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * 合同查询
 */
public class ProjectContractQueryFragment extends BaseQueryFragment {
    /**
     * Bound to the layout's sv_sign_date row, which this screen retitles and uses as the project
     * picker.
     */
    @BindView(R.id.sv_sign_date)
    SingleLineViewNew slvProject;
    @BindView(R.id.sv_contract_name)
    SingleLineViewNew slvContractName;
    @BindView(R.id.sv_contract_kind)
    SingleLineViewNew slvContractKind;
    /**
     * When the caller's params are a ContractQueryParams, this is that same object, so edits made
     * here change the caller's filter directly.
     */
    private ContractQueryParams queryParams;

    /**
     * The two request codes must differ so onActivityResult can tell a project pick (2) from a
     * kind pick (1).
     */
    private final int projectRequestCode = 2;
    private int contractKindRequestCode = 1;

    @Override
    public void initData() {
        super.initData();
        // A null or differently typed mBaseParams fails the instanceof test and yields an empty
        // filter.
        this.queryParams = (mBaseParams instanceof ContractQueryParams) ? ((ContractQueryParams) mBaseParams) : (new ContractQueryParams());
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_project_contract_query;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("查询");
        slvProject.setTextTitle(R.string.projectName);
        // The contract name row is hidden, so this screen filters only by project and contract
        // kind.
        slvContractName.setVisibility(View.GONE);

        slvProject.setTextContent(queryParams.getName());
        slvContractKind.setTextContent(queryParams.getContractKindName());
        slvProject.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(ProjectContractQueryFragment.this, ProjectSelectListActivity.class, null, projectRequestCode);
            }
        });


        slvContractKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank ZTreeNode is passed as the item, and the tree screen hands the chosen
                // node back as the item of the returned params.
                SimpleTreeListParams params = new SimpleTreeListParams();
                ZTreeNode rootNode = new ZTreeNode();
                rootNode.setName("");
                rootNode.setId("");
                params.setItem(rootNode);
                params.setChildField("id");
                params.setParentField("pid");
                params.setTitleField("name");
                params.setTitle("合同类别");
                params.setClassOriginal(ZTreeNodeListOriginal.class);
                params.setUrl("/ZTree/TreeNodeData/getDictionaryArrayList.ht");
                params.setSelectType(1);
                // The dictionary request sends the current user's member code, the contract-type
                // dictionary and the app type.
                params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memCode", mCurrentUser.getMemberCode())
                        .putParam("arrDict", "oaContractType")
                        .putParam("type", "app"));
                BaseVolleyActivity.newInstance(ProjectContractQueryFragment.this, ZTreeListActivity.class, params, contractKindRequestCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored, so the previous filter and row text stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == contractKindRequestCode) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode item = (ZTreeNode) params.getItem();
                // The node's custom attributes become the filter's kind value, while its name is
                // used only for display.
                queryParams.setContractKind(item.getCustomAttrs());
                queryParams.setContractKindName(item.getName());
                slvContractKind.setTextContent(item.getName());
            }
            if (requestCode == projectRequestCode) {
                // The project picker returns its selection under ProjectSelectListFragment's extra
                // key, not under this class's EXTRA_PARAMS.
                ProjectCollectOriginal.ProjectCollectContent content = (ProjectCollectOriginal.ProjectCollectContent) data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                slvProject.setTextContent(content.getProjectName());
                queryParams.setId(content.getId());
                queryParams.setName(content.getProjectName());
            }
        }
    }

    @Override
    protected BaseParams getQueryParams() {
        return queryParams;
    }

    /**
     * Both rows and all four filter fields are blanked together, so the shown text never disagrees
     * with the filter.
     */
    @Override
    protected void resetQuery() {
        slvProject.setTextContent("");
        slvContractKind.setTextContent("");

        queryParams.setName("");
        queryParams.setId("");
        queryParams.setContractKind("");
        queryParams.setContractKindName("");
    }
}
