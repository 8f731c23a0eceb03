/*
 * Gives BaseButterKnifeAdapter the row layout, holder and per-item binding for a list of sale
 * outbound orders. initView casts each list element to OderSaleContent and hands it to
 * bindOrderSale, which fills in the customer, material, bill number, date and status, and a round
 * initials badge. Any list element of another type fails that cast.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class OrderSaleAdapter extends BaseButterKnifeAdapter {
    public OrderSaleAdapter(BaseVolleyActivity context, ArrayList arrayList) {
        super(context, arrayList);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.order_equip_item;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    protected void bindOrderSale(OderSaleContent item, BaseViewHolder holder, int position) {
        // The cast is valid because initHolder is the only place this adapter creates holders.
        ViewHolder holder2 = (ViewHolder) holder;
        holder2.tvTitle.setText(item.getMcustomerName());
        // The text is the material kind name, then the colon string resource, then the outbound
        // company value.
        holder2.tvContent1.setText(MyStringUtil.concatStrings(new String[]{item.getMaterialKindName(), context.getString(R.string.colon), item.getMoutCom()}));
        holder2.tvContent2.setText(item.getMoutbillNo());
        // The bottom line is the registration date, two spaces, then the status name. The next
        // line colours it from the same status code, so the text and the colour always match.
        holder2.tvBottom.setText(MyStringUtil.concatStrings(new String[]{item.getRegDate(), "  ", DataStatus.getDataStatusName(item.getMoutbillStatus(), 1)}));
        holder2.tvBottom.setTextColor(DataStatus.getDataStatusColor(context, item.getMoutbillStatus(), 1));
        // The logo is a round badge built from characters 0 to 2 of the customer name, drawn on
        // deep_blue.
        holder2.ivLogo.setImageDrawable(TextDrawable.builder().buildRound(MyStringUtil.safeSubstring(item.getMcustomerName(), 0, 2), context.getResources().getColor(R.color.deep_blue)));
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindOrderSale((OderSaleContent) item, holder, position);
    }

    /**
     * Four views in the shared row layout are not used for these rows. The constructor hides them
     * once, so bindOrderSale never has to touch them.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivLogo) ImageView ivLogo;
        @BindView(R.id.iv_more) ImageView ivMore;
        @BindView(R.id.rlRight) RelativeLayout rlRight;
        @BindView(R.id.tvBottom) TextView tvBottom;
        @BindView(R.id.tvContent1) TextView tvContent1;
        @BindView(R.id.tvContent2) TextView tvContent2;
        @BindView(R.id.tvContent3) TextView tvContent3;
        @BindView(R.id.tvIndex) TextView tvIndex;
        @BindView(R.id.tvTitle) TextView tvTitle;

        /**
         * The fields must already be bound when super(view) returns, because the lines below use
         * them straight away.
         */
        ViewHolder(View view) {
            super(view);
            tvContent3.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvIndex.setVisibility(View.GONE);
            rlRight.setVisibility(View.GONE);
        }
    }
}
