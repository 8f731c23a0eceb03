/*
 * Gives BaseButterKnifeAdapter the pay_money_log_item layout and a holder, and binds each
 * PayMoneyLog element through initView and bindPayMoneyLog. Each row shows the order number, the
 * amount and the money type as label, colon and value, plus the staff name and registration date.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.PayMoneyLog;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class PayMoneyLogAdapter extends BaseButterKnifeAdapter {
    public PayMoneyLogAdapter(BaseVolleyActivity context, ArrayList arrayList) {
        super(context, arrayList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.pay_money_log_item;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    protected void bindPayMoneyLog(PayMoneyLog item, BaseViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder) holder;
        // Each of the three text lines is built as label resource, colon resource, then the item's
        // value. For example, an amount of 50 reads as the pay_monery label, the colon, then 50.
        holder2.tvTitle.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.pay_order_no), context.getString(R.string.colon), item.getBookOrderNo()}));
        holder2.tvContent.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.pay_monery), context.getString(R.string.colon), item.getPayMuch()}));
        holder2.tvContent2.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.pay_monery_type), context.getString(R.string.colon), item.getMoneyType()}));
        // The staff name and the date are separated by a spaced vertical bar.
        holder2.tvBottomLeft.setText(MyStringUtil.concatStrings(new String[]{item.getRegStaffName(), "  |  ", item.getRegDate()}));
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        // The cast means every element in this adapter's list must be a PayMoneyLog.
        bindPayMoneyLog((PayMoneyLog) item, holder, position);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivLogo) ImageView ivLogo;
        @BindView(R.id.tvBottomLeft) TextView tvBottomLeft;
        @BindView(R.id.tvContent) TextView tvContent;
        @BindView(R.id.tvContent2) TextView tvContent2;
        @BindView(R.id.tvTitle) TextView tvTitle;

        /**
         * Only calls super, so the annotated fields must be filled before bindPayMoneyLog reads
         * them.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
