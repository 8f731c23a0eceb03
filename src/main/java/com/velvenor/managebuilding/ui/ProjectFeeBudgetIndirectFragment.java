/*
 * Shows one indirect budget entry as read-only fields; the budget list opens it when the budget
 * type is not direct. The layout is inflated and bound in onCreateView, the item is read from the
 * base params in initData, and initView writes its values into the bound views. Compared with the
 * direct view, it shows the price type name instead of the list number and name.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.ProjectBudgetList;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectFeeBudgetIndirectFragment extends BaseFragment {
    @BindView(R.id.slv_priceTypeName)
    SingleLineViewNew mSlvPriceTypeName;
    @BindView(R.id.slv_projectCharacteristic)
    MultiLinesViewNew mSlvProjectCharacteristic;
    @BindView(R.id.slv_totalPrice)
    SingleLineViewNew mSlvTotalPrice;
    @BindView(R.id.slv_remark)
    MultiLinesViewNew mSlvRemark;
    @BindView(R.id.slv_regStaffName)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_regDate)
    SingleLineViewNew mSlvRegDate;
    @BindView(R.id.slv_dataStatus)
    SingleLineViewNew mSlvDataStatus;
    private ProjectBudgetList budget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_fee_budget_indirect, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // An item of another type, or null, falls back to an empty ProjectBudgetList, so the
        // getters below run on a real object.
        budget = mBaseParams.getItem() instanceof ProjectBudgetList ?
                (ProjectBudgetList) mBaseParams.getItem() : new ProjectBudgetList();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("间接费用预算详情");

        // Each getter result goes straight to its view; no field is formatted here except the
        // status below.
        mSlvPriceTypeName.setTextContent(budget.getPriceTypeName());
        mSlvProjectCharacteristic.setTextContent(budget.getProjectCharacteristic());
        mSlvTotalPrice.setTextContent(budget.getTotalPrice());
        mSlvRemark.setTextContent(budget.getRemark());
        mSlvRegStaffName.setTextContent(budget.getRegStaffName());
        mSlvRegDate.setTextContent(budget.getRegDate());
        // The status code is turned into its display name before it is shown.
        mSlvDataStatus.setTextContent(DataStatus.getDataStatusName(budget.getDataStatus()));
    }
}
