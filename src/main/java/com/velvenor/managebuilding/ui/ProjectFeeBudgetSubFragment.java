/*
 * Read-only detail screen for one budget sub-line. onCreateView inflates the layout and binds the
 * rows, initData takes the sub-line from mBaseParams, and initView copies its fields into those
 * rows. initView therefore depends on both the bound views and the item already being set.
 * onDestroyView releases the bindings.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.ProjectBudgetListSub;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectFeeBudgetSubFragment extends BaseFragment
{
    @BindView(R.id.slv_typeName)
    SingleLineViewNew mSlvTypeName;
    @BindView(R.id.slv_materialCode)
    SingleLineViewNew mSlvMaterialCode;
    @BindView(R.id.slv_materialName)
    SingleLineViewNew mSlvMaterialName;
    @BindView(R.id.slv_measurementUnitSub)
    SingleLineViewNew mSlvMeasurementUnitSub;
    @BindView(R.id.slv_materialNumSub)
    SingleLineViewNew mSlvMaterialNumSub;
    @BindView(R.id.slv_unitPriceSub)
    SingleLineViewNew mSlvUnitPriceSub;
    @BindView(R.id.slv_totalPriceSub)
    SingleLineViewNew mSlvTotalPriceSub;
    @BindView(R.id.slv_remark)
    MultiLinesViewNew mSlvRemark;
    @BindView(R.id.slv_regStaffName)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_regStaffDate)
    SingleLineViewNew mSlvRegStaffDate;
    @BindView(R.id.slv_dataStatus)
    SingleLineViewNew mSlvDataStatus;
    /**
     * Never null after initData, because a fallback instance replaces a missing item.
     */
    private ProjectBudgetListSub projectBudgetListSub;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_project_fee_budget_sub, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound view fields. Each new view
        // is bound again here.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData()
    {
        super.initData();
        Object item = mBaseParams.getItem();
        // A missing or wrong-typed item becomes an empty ProjectBudgetListSub, so initView can
        // call its getters without a null check.
        projectBudgetListSub = (item instanceof ProjectBudgetListSub)?(ProjectBudgetListSub) item:new ProjectBudgetListSub();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);

        // Fixed title text, the same one the sub-line list screen uses.
        setTitleCustom("费用明细");
        mSlvTypeName.setTextContent(projectBudgetListSub.getTypeName());
        mSlvMaterialCode.setTextContent(projectBudgetListSub.getMaterialCode());
        mSlvMaterialName.setTextContent(projectBudgetListSub.getMaterialName());
        mSlvMeasurementUnitSub.setTextContent(projectBudgetListSub.getMeasurementUnitSub());
        mSlvMaterialNumSub.setTextContent(projectBudgetListSub.getMaterialNumSub());
        mSlvUnitPriceSub.setTextContent(projectBudgetListSub.getUnitPriceSub());
        mSlvTotalPriceSub.setTextContent(projectBudgetListSub.getTotalPriceSub());
        mSlvRemark.setTextContent(projectBudgetListSub.getRemark());
        mSlvRegStaffName.setTextContent(projectBudgetListSub.getRegStaffName());
        // The registration-date row is filled from getRegDate.
        mSlvRegStaffDate.setTextContent(projectBudgetListSub.getRegDate());
        // The status is stored as a code and shown as its display name through
        // DataStatus.getDataStatusName.
        mSlvDataStatus.setTextContent(DataStatus.getDataStatusName(projectBudgetListSub.getDataStatus()));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView a no-op. Without them, a second
        // unbind would throw IllegalStateException from the binding class.
        if (mUnbinder != null)
        {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
