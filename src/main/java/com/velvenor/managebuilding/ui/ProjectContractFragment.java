/*
 * Project contract hub for one project, taken as the BaseParams item. It shows the project name
 * and code and hides the avatar image. It then wires three tapped views to further screens. The
 * incoming and outgoing entries open the same list activity with type 1 or 2. The all-contracts
 * entry opens a pager with no type set. Each launch passes the same project item and uses request
 * code 0.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.widget.RoundImageView;

public class ProjectContractFragment extends BaseFragment {
    @BindView(R.id.tv_contractName_2)
    TextView tvContractName;
    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_in_contract)
    TextView tvInContract;

    @BindView(R.id.tv_out_contract)
    TextView tvOutContract;
    @BindView(R.id.tv_all_contract)
    TextView tvAllContract;
    @BindView(R.id.tv_user_pic_header)
    RoundImageView tvUserPicHeader;

    private ProjectCollectOriginal.ProjectCollectContent collectContent;

    @Override
    public void initData(){
        super.initData();
        // The item must be a ProjectCollectContent, because initView dereferences it at once.
        collectContent = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_project_contract;
    }

    @Override
    public void initView(final View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("项目合同");
        // The shared header layout has an avatar view that this page does not use.
        tvUserPicHeader.setVisibility(View.GONE);
        tvContractName.setText(collectContent.getProjectName());
        tvContractNo.setText(collectContent.getProjectCode());

        tvInContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks the incoming list.
                ProjectInOrOutListActivity.newInstance(ProjectContractFragment.this,
                        ProjectInOrOutListActivity.class,
                        new BaseParams().setItem(collectContent).setType(1), 0);
            }
        });
        tvOutContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 marks the outgoing list, and otherwise it matches the incoming launch.
                ProjectInOrOutListActivity.newInstance(ProjectContractFragment.this,
                        ProjectInOrOutListActivity.class,
                        new BaseParams().setItem(collectContent).setType(2), 0);
            }
        });
        tvAllContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No type is set here, so the pager gets only the project item.
                ProjectContractColletPagerActivity.newInstance(ProjectContractFragment.this,
                        ProjectContractColletPagerActivity.class,
                        new BaseParams().setItem(collectContent), 0);
            }
        });
    }
}
