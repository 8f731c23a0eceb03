/*
 * Renders rBuyappSub records as rows with a title, content line and footer through
 * BaseButterKnifeAdapter. initView forwards to bindItem, and each holder binds its three views
 * with ButterKnife when it is built.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rBuyappSub;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class BuyDetailListAdapter extends BaseButterKnifeAdapter<rBuyappSub> {


    private Context activityContext;

    public BuyDetailListAdapter(BaseVolleyActivity activity, ArrayList items) {
        super(activity, items);
        this.activityContext = activity;

    }

    /**
     * Sets all three texts on every call, so a recycled row shows only this item. The footer is
     * staff name, two spaces, then date; for example, S and D give "S  D".
     */
    protected void bindItem(rBuyappSub rBuySub, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(rBuySub.getMaterialKindName());
        viewHolder.tvContent.setText(rBuySub.getMaterialName());

        viewHolder.tvBottom.setText(MyStringUtil.concatStrings(new String[]{
                rBuySub.getRegStaffName(),
                "  ",
                rBuySub.getRegDate()
        }));
    }

    @Override
    protected int setLayoutId() {
        return 2130968632;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(rBuyappSub rBuySub, BaseViewHolder viewHolder, int position) {
        bindItem(rBuySub, viewHolder, position);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means view lookups run once per inflated row, not on
            // every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
