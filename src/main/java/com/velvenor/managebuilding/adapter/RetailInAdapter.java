/*
 * Shows RInappMain entries as rows of a BaseButterKnifeAdapter list, using the
 * item_rv_retail_in_out layout. initHolder wraps each inflated row in a ViewHolder bound by
 * ButterKnife, and initView passes each entry to bindRetailInItem. bindRetailInItem writes the
 * company, material kind, bill number, and applicant with date. It then sets the status through
 * MyUtils.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

/**
 * @Title: RetailInAdapter
 */
public class RetailInAdapter extends BaseButterKnifeAdapter<RInappMain> {
    /**
     * Holds the activity passed to the constructor as a Context for MyUtils.setStatusText.
     */
    private Context context;

    public RetailInAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_rv_retail_in_out;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void initView(RInappMain object, BaseViewHolder viewHolder, int position) {
        bindRetailInItem(object, viewHolder, position);
    }

    protected void bindRetailInItem(RInappMain retailInappMain, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle1.setText(retailInappMain.getMinCom());
        // The company line is hidden when empty so the row closes up, and shown again otherwise,
        // which matters when rows are reused.
        holder.tvTitle1.setVisibility(TextUtils.isEmpty(retailInappMain.getMinCom()) ? View.GONE : View.VISIBLE);
        holder.tvTitle2.setText(retailInappMain.getMaterialKindName());
        holder.tvContent1.setText(retailInappMain.getMinbillno());
        // Applicant name and application date are passed to MyStringUtil.concatStrings with a
        // spaced bar between them.
        holder.tvContent2.setText(MyStringUtil.concatStrings(retailInappMain.getMinappmanName(), "  |  ", retailInappMain.getMinappDate()));
        // MyUtils.setStatusText derives the status display from the bill status code and the
        // stored context.
        MyUtils.setStatusText(context, holder.tvStatus, retailInappMain.getMinbillStatusCode());
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvContent2)
        TextView tvContent2;

        ViewHolder(View contentView) {
            super(contentView);
            // Binding here sets all six views before bindRetailInItem first reads them.
            ButterKnife.bind(this, contentView);
        }
    }
}
