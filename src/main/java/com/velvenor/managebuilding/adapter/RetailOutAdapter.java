/*
 * Shows rOutappMain entries as rows of a BaseButterKnifeAdapter list, in the same row layout that
 * RetailInAdapter uses. The type given at construction is fixed for the adapter's life. It decides
 * which fields go into the two title lines, while bill number, applicant line and status are
 * filled the same way for every type. initHolder creates ButterKnife-bound holders, and initView
 * forwards each entry to bindRetailOutItem.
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
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

/**
 * @Title: RetailOutAdapter
 */
public class RetailOutAdapter extends BaseButterKnifeAdapter<rOutappMain> {
    // list type, decides which fields fill the two title lines
    private int type;
    /**
     * Holds the activity as a Context for string lookups and for DataStatus colour lookups.
     */
    private Context context;

    /**
     * type is stored once and read on every bind, so switching list type needs a new adapter.
     */
    public RetailOutAdapter(BaseVolleyActivity context, ArrayList<rOutappMain> list, int type) {
        super(context, list);
        this.context = context;
        this.type = type;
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
    protected void initView(rOutappMain object, BaseViewHolder viewHolder, int position) {
        bindRetailOutItem(object, viewHolder, position);
    }

    protected void bindRetailOutItem(rOutappMain rOutapp, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Type 0 puts the customer name on the first title line, hidden when empty. The second
        // line holds material kind and outgoing company, joined by the item_ho_comma string.
        if (type == 0) {
            holder.tvTitle1.setText(rOutapp.getMcustomerName());
            holder.tvTitle1.setVisibility(TextUtils.isEmpty(rOutapp.getMcustomerName()) ? View.GONE : View.VISIBLE);
            holder.tvTitle2.setText(MyStringUtil.concatStrings(rOutapp.getMaterialKindName(), context.getString(R.string.item_ho_comma), rOutapp.getMoutCom()));
        }
        // Type 1 puts the outgoing company first, hidden when empty, and only the material kind
        // second. Any other type sets neither title line.
        if (1 == type) {
            holder.tvTitle1.setText(rOutapp.getMoutCom());
            holder.tvTitle1.setVisibility(TextUtils.isEmpty(rOutapp.getMoutCom()) ? View.GONE : View.VISIBLE);
            holder.tvTitle2.setText(rOutapp.getMaterialKindName());
        }
        holder.tvContent1.setText(rOutapp.getMoutbillNo());
        // Applicant name and application date are passed to MyStringUtil.concatStrings with a
        // spaced bar between them.
        holder.tvContent2.setText(MyStringUtil.concatStrings(rOutapp.getMoutappmanName(), "  |  ", rOutapp.getMoutappDate()));
        // Status name and colour both come from DataStatus using the same bill status and the same
        // second argument 1, so text and colour stay matched.
        holder.tvStatus.setText(DataStatus.getDataStatusName(rOutapp.getMoutbillStatus(), 1));
        holder.tvStatus.setTextColor(DataStatus.getDataStatusColor(context, rOutapp.getMoutbillStatus(), 1));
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
            // Binding here sets all six views before bindRetailOutItem first uses them.
            ButterKnife.bind(this, contentView);
        }
    }
}
