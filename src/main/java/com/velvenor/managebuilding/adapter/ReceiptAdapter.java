/*
 * Adapts RProInvoiceRecd items to receipt rows through BaseButterKnifeAdapter. The base class
 * inflates the layout from setLayoutId, creates holders through initHolder and calls initView for
 * each position. initView passes the item to bindReceipt, which fills the bill name, the content,
 * the formatted amount and the status.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProInvoiceRecd;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class ReceiptAdapter extends BaseButterKnifeAdapter
{
    @Override protected int setLayoutId()
    {
        return 2130968781;
    }

    @Override protected BaseViewHolder initHolder(View view)
    {
        return new ViewHolder(view);
    }

    /**
     * This is an unchecked cast, so every entry in data must be an RProInvoiceRecd.
     */
    @Override protected void initView(Object o, BaseViewHolder baseViewHolder, int position)
    {
        RProInvoiceRecd item = (RProInvoiceRecd) o;
        bindReceipt(item, baseViewHolder, position);
    }

    public ReceiptAdapter(BaseVolleyActivity context, ArrayList data)
    {
        super(context, data);
    }

    protected void bindReceipt(RProInvoiceRecd item, BaseViewHolder baseViewHolder, int position)
    {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.tvCertificateName.setText(item.getContractBillName());
        holder.tvExpenseDesc.setText(item.getContent());
        // The amount is parsed with Double.valueOf, so the field must hold a number string. The
        // result is formatted by MyStringUtil.formatDouble and the 元 suffix is appended after it.
        holder.tvLoanMoney.setText(MyStringUtil.concatStrings(MyStringUtil.formatDouble(Double.valueOf(item.getContractAmount())), "元"));
        // MyUtils.setStatusText sets the status text and its look from the record's data status.
        MyUtils.setStatusText(context, holder.tvPlanStatus, item.getDataStatus());
    }

    protected class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.tvCertificateName)
        TextView tvCertificateName;
        @BindView(R.id.tvPlanStatus)
        TextView tvPlanStatus;
        @BindView(R.id.tvExpenseDesc)
        TextView tvExpenseDesc;
        @BindView(R.id.tvLoanMoney)
        TextView tvLoanMoney;

        ViewHolder(View view)
        {
            super(view);
        }
    }
}
