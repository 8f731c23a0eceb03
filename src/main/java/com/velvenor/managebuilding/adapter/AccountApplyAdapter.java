/*
 * Shows each apply record as a row with the registering staff name and date, the cash amount in
 * yuan, a voucher note and a status label. The overrides supply the row layout id and wrap each
 * row view in the annotated holder. initView forwards each row to bindApply.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.RGetmoneyApply;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class AccountApplyAdapter extends BaseButterKnifeAdapter<RGetmoneyApply>
{
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(RGetmoneyApply data, BaseViewHolder holder, int position)
    {
        bindApply(data,holder,position);
    }

    public AccountApplyAdapter(BaseVolleyActivity context, ArrayList<RGetmoneyApply> beenList)
    {
        super(context, beenList);
    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.item_adapter_apply_list;
    }

    @Override
    protected BaseViewHolder initHolder(View view)
    {
        return new ViewHolder(view);
    }

    /**
     * Its fields are filled by the ViewBinding class from the ids in the annotations.
     */
    protected class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.tv_reg_staff_name_reg_date)
        TextView mTvRegStaffNameRegDate;
        @BindView(R.id.tv_data_status_name)
        TextView mTvDataStatusName;
        @BindView(R.id.tv_cash_amount)
        TextView mTvCashAmount;
        @BindView(R.id.tv_voucher_explain)
        TextView mTvVoucherExplain;

        ViewHolder(View view)
        {
            super(view);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void bindApply(RGetmoneyApply apply, BaseViewHolder holder, int position)
    {
        // The cast holds only for holders created by initHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // Name and date are joined with two spaces between them.
        viewHolder.mTvRegStaffNameRegDate.setText(MyStringUtil.concatStrings(new String[]{apply.getRegStaffName() ,"  " , apply.getRegDate()}));
        viewHolder.mTvCashAmount.setText(MyStringUtil.defaultAmount(""+apply.getCashAmount())+"元");
        // If the getter returns a null reference, the concatenation turns it into the text null
        // before defaultNoData sees it.
        viewHolder.mTvVoucherExplain.setText(MyStringUtil.defaultNoData(""+apply.getVoucherExplain()));
        // The status label comes from looking up the status code in the apply-specific table of
        // DataStatusSplit.
        MyUtils.setStatusTextWithMap(context,viewHolder.mTvDataStatusName,apply.getDataStatus(),DataStatusSplit.sMapAccountApply);
    }
}
