/*
 * Displays one direct cost budget entry as read-only labelled fields. onCreateView inflates the
 * layout and binds the field views, initData takes the budget item out of the base params, and
 * initView copies its values into those views. initView therefore depends on both of the other
 * steps having run first.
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

public class ProjectFeeBudgetDirectFragment extends BaseFragment {
    @BindView(R.id.slv_listNo)
    SingleLineViewNew mSlvListNo;
    @BindView(R.id.slv_listName)
    SingleLineViewNew mSlvListName;
    @BindView(R.id.slv_projectCharacteristic)
    MultiLinesViewNew mSlvProjectCharacteristic;
    @BindView(R.id.slv_totalPrice)
    SingleLineViewNew mSlvTotalPrice;
    @BindView(R.id.slv_remark)
    MultiLinesViewNew mSlvRemark;
    @BindView(R.id.slv_regStaffName)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_regStaffDate)
    SingleLineViewNew mSlvRegStaffDate;
    @BindView(R.id.slv_dataStatus)
    SingleLineViewNew mSlvDataStatus;
    private ProjectBudgetList budget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_fee_budget_direct, container, false);
        // Binding here fills every @BindView field before initView writes to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Any item that is not a ProjectBudgetList, null included, is replaced by an empty one so
        // initView always has an object to read.
        budget = mBaseParams.getItem() instanceof ProjectBudgetList ?
                (ProjectBudgetList) mBaseParams.getItem() : new ProjectBudgetList();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("成本费用预算");
        mSlvListNo.setTextContent(budget.getListNo());
        mSlvListName.setTextContent(budget.getListName());
        mSlvProjectCharacteristic.setTextContent(budget.getProjectCharacteristic());
        mSlvTotalPrice.setTextContent(budget.getTotalPrice());
        mSlvRemark.setTextContent(budget.getRemark());
        mSlvRegStaffName.setTextContent(budget.getRegStaffName());
        // The registration date view is filled from getRegDate.
        mSlvRegStaffDate.setTextContent(budget.getRegDate());
        // The stored status code is shown as a name through DataStatus.getDataStatusName, not as
        // the raw value.
        mSlvDataStatus.setTextContent(DataStatus.getDataStatusName(budget.getDataStatus()));
    }
}
