/*
 * Lists RDistributionDetailSub rows in the item_two_lines layout through the hooks of
 * BaseButterKnifeAdapter. setLayoutId names the layout, initHolder wraps a row view in ViewHolder,
 * and initView hands each item to bindShipping. bindShipping writes the material title, three
 * labelled quantity lines with the unit and the registration date. It also draws a pink text icon
 * from the start of the material name and shows the ivtj mark only for a remark of T. The holder
 * hides rlRight once, when it is created.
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
import com.velvenor.managebuilding.entity.RDistributionDetailSub;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

/**
 * 配送状态适配器
 *
 */
public class ShippingAdapter extends BaseButterKnifeAdapter<RDistributionDetailSub> {
    /**
     * Instantiates a new Shipping adapter.
     *
     * @param activity    the activity
     * @param items       the items
     */
    public ShippingAdapter(BaseVolleyActivity activity, ArrayList<RDistributionDetailSub> items) {
        // bindShipping reads strings and colours through context, which is inherited from the base
        // class, not set here.
        super(activity, items);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_two_lines;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(RDistributionDetailSub itemObject, BaseViewHolder holder, int position) {
        RDistributionDetailSub item = itemObject;
        bindShipping(item, holder, position);
    }

    /**
     *
     * @param shipping the shipping
     * @param holder   the holder
     * @param position the position
     */
    protected void bindShipping(RDistributionDetailSub shipping, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //设置标题，材料名称，规格型号
        viewHolder.tvTitle.setText(MyStringUtil.concatStrings(shipping.getMaterialName(), shipping.getMtype()));
        // Each quantity line joins a label string, the number passed through toStringSafe, and the
        // unit. For example, the orderNumber label, 50 and the unit go into one concatStrings
        // call.
        viewHolder.tvContent1.setText(MyStringUtil.concatStrings(context.getString(R.string.orderNumber), MyStringUtil.toStringSafe(shipping.getMnumber()), shipping.getMunit()));
        viewHolder.tvContent2.setText(MyStringUtil.concatStrings(context.getString(R.string.mvCancelMNumber), MyStringUtil.toStringSafe(shipping.getHandleMnumber()), shipping.getMunit()));
        viewHolder.tvContent3.setText(MyStringUtil.concatStrings(context.getString(R.string.thisTimeOfShipping), MyStringUtil.toStringSafe(shipping.getThisShippedMnumber()), shipping.getMunit()));
        // Only the date part of getRegDate is shown, through formatWithPatternSafe with the
        // pattern yyyy-MM-dd.
        viewHolder.tvBottom.setText(MyDateUtil.formatWithPatternSafe(shipping.getRegDate(), "yyyy-MM-dd"));
        //对图标设置文字
        TextDrawable drawable = TextDrawable.builder().buildRect(MyStringUtil.safeSubstring(shipping.getMaterialName(), 0, 2), context.getResources().getColor(R.color.pink));
        viewHolder.ivLogo.setImageDrawable(drawable);
        // The remark, after ifEmptyUse, is matched against T by equalsTrimmed. Both branches set
        // visibility explicitly, so a reused row view does not keep the mark from an earlier item.
        if (MyStringUtil.equalsTrimmed(MyStringUtil.ifEmptyUse(shipping.getRemark(), ""), "T")) {
            viewHolder.ivtj.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivtj.setVisibility(View.GONE);
        }
    }

    /**
     * The type View holder.
     */
    protected class ViewHolder extends BaseViewHolder {
        /**
         * The Iv logo.
         */

        @BindView(R.id.ivLogo)
        ImageView ivLogo;

        /**
         * The Tv title.
         */

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        /**
         * The Tv content 1.
         */

        @BindView(R.id.tvContent1)
        TextView tvContent1;

        @BindView(R.id.tvContent2)
        TextView tvContent2;

        @BindView(R.id.tvContent3)
        TextView tvContent3;

        /**
         * The Tv bottom.
         */

        @BindView(R.id.tvBottom)
        TextView tvBottom;

        /**
         * The Iv more.
         */

        @BindView(R.id.ivMore)
        ImageView ivMore;

        /**
         * The Tv index.
         */

        @BindView(R.id.tvIndex)
        TextView tvIndex;
        /**
         * The Rl right.
         */

        @BindView(R.id.rlRight)
        RelativeLayout rlRight;

        @BindView(R.id.ivtj)
        ImageView ivtj;

        ViewHolder(View view) {
            super(view);
            // Runs once per holder, after super(view). bindShipping never shows rlRight again, so
            // every row keeps that right-hand area hidden.
            rlRight.setVisibility(View.GONE);
        }
    }
}
