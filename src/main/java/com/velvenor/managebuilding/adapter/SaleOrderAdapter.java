/*
 * Shows sale order contracts as list rows on top of BaseButterKnifeAdapter. initHolder builds a
 * ViewHolder whose views ButterKnife binds on construction, and initView passes each
 * rContractListMain to bindData. bindData writes the entity into those views, and listMode decides
 * which party name and logo appear and whether the linked-code line is shown.
 */
package com.velvenor.managebuilding.adapter;

import com.velvenor.managebuilding.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class SaleOrderAdapter extends BaseButterKnifeAdapter<rContractListMain> {
    // Mode 1 shows party B with the first logo; mode 3 also shows the linked purchase code.
    int listMode;

    /**
     * listMode is set only here, and bindData reads it for every row, so changing mode means
     * building a new adapter.
     */
    public SaleOrderAdapter(BaseVolleyActivity activity, ArrayList<rContractListMain> list, int listMode) {
        super(activity, list);
        this.listMode = listMode;
    }

    @Override
    protected int setLayoutId() {
        return 2130968789;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(rContractListMain data, BaseViewHolder holder, int position) {
        bindData(data, holder, position);
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<rContractListMain>.BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_customerUnit)
        TextView mTvCustomerUnit;
        @BindView(R.id.tv_mainContractCode)
        TextView mTvMainContractCode;
        @BindView(R.id.tv_mainProduct)
        TextView mTvMainProduct;
        @BindView(R.id.tv_man_and_time)
        TextView mTvManAndTime;
        @BindView(R.id.tv_orderNo)
        TextView mTvOrderNo;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_subContractCode)
        TextView mTvSubContractCode;
        @BindView(R.id.tv_total)
        TextView mTvTotal;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from view during construction, so
            // bindData can use a holder as soon as it exists.
            ButterKnife.bind(this, view);
        }
    }

    protected void bindData(rContractListMain data, BaseViewHolder holder, int position) {
        // The cast only works for holders made by initHolder; any other BaseViewHolder would throw
        // ClassCastException here.
        ViewHolder viewHolder = (ViewHolder) holder;
        // The main contract line is hidden when isEmptyOrNullText accepts the code, or when
        // equalsTrimmed does not match the contract property against "out". Both tests must pass
        // for the line to show.
        viewHolder.mTvMainContractCode.setVisibility((MyStringUtil.isEmptyOrNullText(data.getMainContractCode()) || !MyStringUtil.equalsTrimmed("out", data.getContractProperty())) ? View.GONE : View.VISIBLE);
        // The text is set even when the line is hidden, so a reused row never keeps another
        // order's code. A null code is concatenated as the four letters null.
        viewHolder.mTvMainContractCode.setText("源于销售单：" + data.getMainContractCode());
        // Visibility is set in both branches, so a reused row cannot keep the state from its
        // previous entry.
        if (listMode == 3) {
            viewHolder.mTvSubContractCode.setVisibility(View.VISIBLE);
            // An empty or null sub contract code shows the fixed placeholder instead of the prefix
            // followed by the code.
            viewHolder.mTvSubContractCode.setText(MyStringUtil.isEmptyOrNullText(data.getSubContractCode()) ? "--未关联--" :
                    "已关联采购编号：" + data.getSubContractCode());
        } else {
            viewHolder.mTvSubContractCode.setVisibility(View.GONE);
        }
        viewHolder.mTvCustomerUnit.setText(MyStringUtil.nullToEmpty(listMode == 1 ?
                data.getPartbName() : data.getPartaName()));
        // The logo follows the same listMode test as the name above, so the two always switch
        // together.
        viewHolder.mIvLogo.setImageResource(listMode == 1 ?
                2130837747 : 2130838223);
        viewHolder.mTvOrderNo.setText(MyStringUtil.nullToEmpty(data.getContractCode()));
        viewHolder.mTvMainProduct.setText(MyStringUtil.nullToEmpty(data.getMoutCom()));
        // The amount goes through formatDouble, and the unit is added as a separate second piece
        // of the concatStrings array.
        viewHolder.mTvTotal.setText(MyStringUtil.concatStrings(new String[]{MyStringUtil.formatDouble(data.getContractAmount()), "元"}));
        // The person and the sign date are split by four spaces, and each part goes through
        // nullToEmpty first.
        viewHolder.mTvManAndTime.setText(MyStringUtil.concatStrings(new String[]{MyStringUtil.nullToEmpty(data.getRespManName()),
                "    ", MyStringUtil.nullToEmpty(data.getContractSignDate())}));
        // The status view's text comes from looking up the data status in the sale order map
        // DataStatusSplit.sMapSaleOrder.
        MyUtils.setStatusTextWithMap(context, viewHolder.mTvStatus, data.getDataStatus(), DataStatusSplit.sMapSaleOrder);
    }
}
