/*
 * Shows the details of one recommended project as read-only rows. The project arrives as the item
 * of BaseParams, and initData takes it out. initView then copies each of its fields into a bound
 * view, so the views must be bound in onCreateView before initView runs.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * 我的项目推荐详情
 */

public class MyProjectRecommendDetailFragment extends BaseFragment {

    private RProjectListMain project;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.slv_projectCode)
    SingleLineViewNew mSlvProjectCode;
    @BindView(R.id.slv_projectKindName)
    SingleLineViewNew mSlvProjectKindName;
    @BindView(R.id.slv_projectAddress)
    SingleLineViewNew mSlvProjectAddress;
    @BindView(R.id.slv_projectPlanfee)
    SingleLineViewNew mSlvProjectPlanfee;
    @BindView(R.id.slv_partaName)
    SingleLineViewNew mSlvPartaName;
    @BindView(R.id.slv_partaLinkName)
    SingleLineViewNew mSlvPartaLinkName;
    @BindView(R.id.slv_partaLinkPhone)
    SingleLineViewNew mSlvPartaLinkPhone;
    @BindView(R.id.slv_dSelfinfo1)
    SingleLineViewNew mSlvDSelfinfo1;
    @BindView(R.id.slv_tSelfinfo1)
    SingleLineViewNew mSlvTSelfinfo1;
    @BindView(R.id.slv_sSelfinfo5)
    SingleLineViewNew mSlvSSelfinfo5;
    @BindView(R.id.slv_tSelfinfo3)
    SingleLineViewNew mSlvTSelfinfo3;
    @BindView(R.id.slv_tSelfinfo2)
    MultiLinesViewNew mSlvTSelfinfo2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_project_recommend_detail, container, false);
        // This bind fills the annotated fields that initView later writes into; if initView ran
        // first, those views would be null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // instanceof is false for null as well as for other types, so project is never null after
        // this line and initView can call its getters without checks. An empty RProjectListMain
        // leaves the rows showing whatever its getters return by default.
        project = mBaseParams.getItem() instanceof RProjectListMain
                ? (RProjectListMain) mBaseParams.getItem() : new RProjectListMain();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitleCustom(R.string.text_project_recommendDetail);

        mTvProjectName.setText(project.getProjectName());

        mSlvProjectCode.setTextContent(project.getProjectCode());

        mSlvProjectKindName.setTextContent(project.getProjectKindName());
        mSlvProjectAddress.setTextContent(project.getProjectAddress());
        mSlvProjectPlanfee.setTextContent(project.getProjectPlanfee());

        mSlvPartaName.setTextContent(project.getPartaName());
        mSlvPartaLinkName.setTextContent(project.getPartaLinkName());
        mSlvPartaLinkPhone.setTextContent(project.getPartaLinkPhone());

        mSlvDSelfinfo1.setTextContent(project.getdSelfinfo1());
        mSlvTSelfinfo1.setTextContent(project.gettSelfinfo1());
        mSlvSSelfinfo5.setTextContent(project.getsSelfinfo5());
        mSlvTSelfinfo3.setTextContent(project.gettSelfinfo3());
        // This last field goes to a multi-line view, unlike the single-line rows above it.
        mSlvTSelfinfo2.setTextContent(project.gettSelfinfo2());
    }
}
