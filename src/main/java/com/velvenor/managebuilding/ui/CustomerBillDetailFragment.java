/*
 * Read-only detail screen for one contract record taken from the item in mBaseParams. initData
 * takes that item, or an empty record when the item is missing or of another type, so initView can
 * fill every row without checking mContract for null. onCreateView inflates the layout and binds
 * the rows through ButterKnife. After that, initView writes each contract field into its row's
 * content text.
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
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

public class CustomerBillDetailFragment extends BaseFragment {
    /**
     * Never null after initData; an empty record leaves the rows without values.
     */
    private rContractListMain mContract;

    //合同来往单位
    @BindView(R.id.slv_part_name)
    SingleLineView slvPartName;
    //合同编码
    @BindView(R.id.slv_contract_code)
    SingleLineView slvContractCode;
    //合同名称
    @BindView(R.id.slv_contract_name)
    SingleLineView slvContractName;
    //合同签署日期
    @BindView(R.id.slv_contract_sign_date)
    SingleLineView slvContractSignDate;
    //合同种类
    @BindView(R.id.slv_contract_kind_name)
    SingleLineView slvContractKindName;
    //需求时间
    @BindView(R.id.slv_require_date)
    SingleLineView slvRequireDate;
    //合同金额
    @BindView(R.id.slv_contract_amount)
    SingleLineView slvContractAmount;
    //已生成合同金额
    @BindView(R.id.slv_maked_contract_amount)
    SingleLineView slvMakedContractAmount;
    //剩余合同金额
    @BindView(R.id.slv_residual_contract_amount)
    SingleLineView slvResidualContractAmount;
    //已生成发票金额
    @BindView(R.id.slv_maked_invoice_amount)
    SingleLineView slvMakedInvoiceAmount;
    //剩余发票金额
    @BindView(R.id.slv_residual_invoice_amount)
    SingleLineView slvResidualInvoiceAmount;
    //负责人
    @BindView(R.id.slv_resp_man_name)
    SingleLineView slvRespManName;
    //合同状态
    @BindView(R.id.slv_data_status_name)
    SingleLineView slvDataStatusName;
    //申请人
    @BindView(R.id.slv_regStaff_name)
    SingleLineView slvRegStaffName;
    //申请日期
    @BindView(R.id.slv_reg_date)
    SingleLineView slvRegDate;

    @Override
    public void initData() {
        super.initData();
        // The instanceof test is also false for a null item, which then gets an empty record
        // instead.
        mContract = mBaseParams.getItem() instanceof rContractListMain ? (rContractListMain)
                mBaseParams.getItem() : new rContractListMain();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_customer_bill_detail, container, false);
        // Binding has to happen here, before initView writes into the rows.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(MyStringUtil.getStringResources(R.string.bill, R.string.detail));
        // Amount fields go through toStringSafe, while text fields are set as the getters return
        // them.
        slvContractAmount.getTvContent().setText(MyStringUtil.toStringSafe(mContract
                .getContractAmount()));
        slvContractCode.getTvContent().setText(mContract.getContractCode());
        slvContractKindName.getTvContent().setText(mContract.getContractKindName());
        slvContractName.getTvContent().setText(mContract.getContractName());
        slvContractSignDate.getTvContent().setText(mContract.getContractSignDate());
        // The stored status code is shown as the name DataStatus maps it to.
        slvDataStatusName.getTvContent().setText(DataStatus.getDataStatusName(mContract
                .getDataStatus()));
        slvMakedContractAmount.getTvContent().setText(MyStringUtil.toStringSafe(mContract
                .getMakedContractAmount()));
        slvMakedInvoiceAmount.getTvContent().setText(MyStringUtil.toStringSafe(mContract
                .getMakedInvoiceAmount()));
        slvPartName.getTvContent().setText(mContract.getPartName());
        slvRegDate.getTvContent().setText(mContract.getRegDate());
        slvRegStaffName.getTvContent().setText(mContract.getRegStaffName());
        slvRequireDate.getTvContent().setText(mContract.getRequireDate());
        slvResidualContractAmount.getTvContent().setText(MyStringUtil.toStringSafe(mContract
                .getResidualContractAmount()));
        slvResidualInvoiceAmount.getTvContent().setText(MyStringUtil.toStringSafe(mContract
                .getResidualInvoiceAmount()));
        slvRespManName.getTvContent().setText(mContract.getRespManName());
    }
}
