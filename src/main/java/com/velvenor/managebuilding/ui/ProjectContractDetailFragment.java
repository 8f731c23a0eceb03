/*
 * Shows one contract read-only in a column of titled single-line views. The contract arrives as
 * the BaseParams item set by the list screens. initData casts it into the contract field, and
 * initView then copies each field into its view. initData must therefore run before initView. The
 * last row's title depends on whether the contract is incoming or outgoing.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectContractDetailFragment extends BaseFragment {
    private rContractListMain contract;

    @BindView(R.id.tv_contract_name)
    SingleLineViewNew tvContractName;
    @BindView(R.id.tv_contract_code)
    SingleLineViewNew tvContractCode;
    @BindView(R.id.tv_data_status)
    SingleLineViewNew tvDataStatus;
    @BindView(R.id.tv_deal_man_name)
    SingleLineViewNew tvDealManName;
    @BindView(R.id.tv_contract_amount)
    SingleLineViewNew tvContractAmount;
    @BindView(R.id.tv_contract_kind_name)
    SingleLineViewNew tvContractKindName;
    @BindView(R.id.tv_contract_sign_date)
    SingleLineViewNew tvContractSignDate;
    @BindView(R.id.tv_require_date)
    SingleLineViewNew tvRequireDate;
    @BindView(R.id.tv_maked_contract_amount)
    SingleLineViewNew tvMakedContractAmount;
    @BindView(R.id.tv_residual_contract_amount)
    SingleLineViewNew tvResidualContractAmount;
    @BindView(R.id.tv_maked_invoice_amount)
    SingleLineViewNew tvMakedInvoiceAmount;
    @BindView(R.id.tv_residual_invoice_amount)
    SingleLineViewNew tvResidualInvoiceAmount;
    @BindView(R.id.tv_reg_staff_name)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_reg_date)
    SingleLineViewNew tvRegDate;
    @BindView(R.id.tv_part_name)
    SingleLineViewNew tvPartName;

    @Override
    public void initData() {
        super.initData();
        // The item must be an rContractListMain, or this cast throws ClassCastException.
        contract = (rContractListMain) mBaseParams.getItem();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_project_contract_detail;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("合同详情");
        // The compare is trimmed and ignores case, so " IN " matches. If the property is neither
        // "in" nor "out", the title from the layout is left as it is.
        if (MyStringUtil.equalsTrimmedIgnoreCase("in", contract.getContractProperty())) {
            tvPartName.setTextTitle("客户：");
        }
        if (MyStringUtil.equalsTrimmedIgnoreCase("out", contract.getContractProperty())) {
            tvPartName.setTextTitle("供应商：");
        }
        tvPartName.setTextContent(contract.getPartName());
        tvContractCode.setTextContent(contract.getContractCode());
        tvContractName.setTextContent(contract.getContractName());
        tvContractSignDate.setTextContent(contract.getContractSignDate());
        tvContractKindName.setTextContent(contract.getContractKindName());
        tvRequireDate.setTextContent(contract.getRequireDate());
        // Amounts are turned into text with String.valueOf, with no number formatting.
        tvContractAmount.setTextContent(String.valueOf(contract.getContractAmount()));
        tvMakedContractAmount.setTextContent(String.valueOf(contract.getMakedContractAmount()));
        tvResidualContractAmount
                .setTextContent(String.valueOf(contract.getResidualContractAmount()));
        tvMakedInvoiceAmount.setTextContent(String.valueOf(contract.getMakedInvoiceAmount()));
        tvResidualInvoiceAmount
                .setTextContent(String.valueOf(contract.getResidualInvoiceAmount()));
        // The deal-man row shows the responsible person's name.
        tvDealManName.setTextContent(contract.getRespManName());
        // The raw status code is shown through its display name from DataStatus.
        tvDataStatus.setTextContent(DataStatus.getDataStatusName(contract.getDataStatus()));
        tvRegStaffName.setTextContent(contract.getRegStaffName());
        tvRegDate.setTextContent(contract.getRegDate());

    }
}
