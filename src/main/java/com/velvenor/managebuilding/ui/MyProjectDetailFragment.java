/*
 * Displays one project's fields taken from the base params given by the hosting activity. initData
 * pulls the remark and the project out of those params, and initView copies each project property
 * into its bound view. The remark then decides which optional self-info rows become visible: row 2
 * for join or manage, rows 3 and 4 for invest.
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
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * 我的项目详情
 */
public class MyProjectDetailFragment extends BaseFragment {

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.slv_project_code)
    SingleLineViewNew mSlvProjectCode;
    @BindView(R.id.slv_project_kind_name)
    SingleLineViewNew mSlvProjectKindName;
    @BindView(R.id.slv_project_address)
    SingleLineViewNew mSlvProjectAddress;
    @BindView(R.id.slv_begin_work_date)
    SingleLineViewNew mSlvBeginWorkDate;
    @BindView(R.id.slv_require_date_project)
    SingleLineViewNew mSlvRequireDate;
    @BindView(R.id.slv_s_selfinfo2)
    SingleLineViewNew mSlvSSelfinfo2;
    @BindView(R.id.slv_s_selfinfo3)
    SingleLineViewNew mSlvSSelfinfo3;
    @BindView(R.id.slv_s_selfinfo4)
    SingleLineViewNew mSlvSSelfinfo4;
    @BindView(R.id.slv_reg_staff_name)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_reg_date_project)
    SingleLineViewNew mSlvRegDate;
    /**
     * Never null after initData, because a missing or wrongly typed item becomes an empty
     * RProjectListMain.
     */
    private RProjectListMain project; // 项目
    private String remark; // join/manage/invest

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_my_project_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before initView, which reads both remark and project.
        remark = mBaseParams.getRemark();
        // instanceof also rejects null, so a null item also yields an empty project rather than a
        // null reference.
        project = (mBaseParams.getItem() instanceof RProjectListMain) ? (RProjectListMain) mBaseParams.getItem() : new RProjectListMain();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.my_project_detail);
        // The views are bound in onCreateView, so this relies on initView running after
        // onCreateView.
        mTvProjectName.setText(project.getProjectName());
        mSlvProjectCode.setTextContent(project.getProjectCode());
        mSlvProjectKindName.setTextContent(project.getProjectKindName());
        mSlvProjectAddress.setTextContent(project.getProjectAddress());
        mSlvBeginWorkDate.setTextContent(project.getBeginWorkDate());
        mSlvRequireDate.setTextContent(project.getRequireDate());
        mSlvSSelfinfo2.setTextContent(project.getsSelfinfo2());
        mSlvSSelfinfo3.setTextContent(project.getsSelfinfo3());
        mSlvSSelfinfo4.setTextContent(project.getsSelfinfo4());
        mSlvRegStaffName.setTextContent(project.getRegStaffName());
        mSlvRegDate.setTextContent(project.getRegDate());

        // Rows are only switched to visible here and nothing in this fragment hides them, so their
        // default visibility comes from the layout; join and manage share row 2.
        if(MyStringUtil.equalsTrimmedIgnoreCase("join",remark) || MyStringUtil.equalsTrimmedIgnoreCase("manage",remark)){
            mSlvSSelfinfo2.setVisibility(View.VISIBLE);
        }
        // invest shows rows 3 and 4; a remark that matches none of the three leaves every optional
        // row at its layout default.
        if(MyStringUtil.equalsTrimmedIgnoreCase("invest",remark)){
            mSlvSSelfinfo3.setVisibility(View.VISIBLE);
            mSlvSSelfinfo4.setVisibility(View.VISIBLE);
        }

    }
}
