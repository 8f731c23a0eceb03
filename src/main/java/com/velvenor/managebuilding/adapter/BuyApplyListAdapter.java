/*
 * Renders rBuyappMain records as list rows through BaseButterKnifeAdapter. initView forwards to
 * bindItem, which fills the icon, title, status, an optional content line and a footer of date and
 * name. Each holder binds its own views with ButterKnife when it is created, so view lookups
 * happen once per holder, not on every bind.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rBuyappMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class BuyApplyListAdapter extends BaseButterKnifeAdapter<rBuyappMain> {


    /**
     * Kept as a Context for MyUtils.setStatusText; it is the same activity that is passed to the
     * base constructor.
     */
    private Context activityContext;

    public BuyApplyListAdapter(BaseVolleyActivity activity, ArrayList items) {
        super(activity, items);
        this.activityContext = activity;

    }

    /**
     * The cast holds because initHolder always builds this ViewHolder. Every view is written on
     * each call, so recycled rows show only the current record.
     */
    protected void bindItem(rBuyappMain rBuyappMain, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.ivLogo.setImageResource(2130837748);
        viewHolder.tvTitle.setText(rBuyappMain.getMaterialKindName());

        MyUtils.setStatusText(activityContext,viewHolder.tvStatus,rBuyappMain.getBuyappStatusName());

        // Null or empty content hides the line with GONE so the row shrinks. Both branches set
        // visibility because a reused view may arrive hidden.
        if (!TextUtils.isEmpty(rBuyappMain.getBuyappCom())) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(rBuyappMain.getBuyappCom());
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
        // The footer is date, a spaced bar, then name; for example, date D and name N give "D  |
        // N".
        viewHolder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{
                rBuyappMain.getBuyappDate(),
                "  |  ",
                rBuyappMain.getBuyappName()
        }));
    }

    @Override
    protected int setLayoutId() {
        return 2130968760;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(rBuyappMain rBuyappMain, BaseViewHolder viewHolder, int position) {
        bindItem(rBuyappMain, viewHolder, position);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755265)
        ImageView ivLogo;
        @BindView(2131755572)
        TextView tvTitle;
        @BindView(2131755365)
        TextView tvStatus;
        @BindView(2131755663)
        TextView tvContent;
        @BindView(2131755479)
        TextView tvBottom;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the five fields from the item view at construction; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
