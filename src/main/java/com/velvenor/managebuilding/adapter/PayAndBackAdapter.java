/*
 * A ListView-style adapter that shows payment log rows. getView inflates
 * activity_single_paid_info_item only when no view is offered for reuse, keeps a ViewHolder in the
 * view's tag, and then writes the staff name, the payment way and amount, and the pay time.
 * Although the class is generic, bindLog casts each item to PayMoneyLog, so every element must be
 * one.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.PayMoneyLog;

import java.util.ArrayList;
import java.util.List;

public class PayAndBackAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * This empty list is replaced by the constructor's argument, so it only matters until
     * construction finishes.
     */
    private List<T> items = new ArrayList<>();
    private LayoutInflater mInflater;

    static class ViewHolder {
        @BindView(R.id.tvCostSettlementInfo_item) TextView tvCostSettlementInfoItem;
        @BindView(R.id.tvDateSettlementInfo) TextView tvDateSettlementInfo;
        @BindView(R.id.tvNameSettlementInfo) TextView tvNameSettlementInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PayAndBackAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        // The caller's list is kept, not copied, so later changes to it change what getCount and
        // getItem return.
        this.items = items;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries its ViewHolder in its tag, so inflating and
        // finding views happen once per view, not once per row shown.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.activity_single_paid_info_item, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // The tag cast relies on every view this adapter returns having been tagged in the branch
        // above.
        bindLog(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindLog(T item, ViewHolder holder) {
        PayMoneyLog log = (PayMoneyLog) item;
        holder.tvNameSettlementInfo.setText(log.getRegStaffName());
        // For example, way name Cash and amount 200 give "Cash：200元".
        holder.tvCostSettlementInfoItem.setText(log.getOperationWayName() + "：" + log.getPayMuch() + "元");
        holder.tvDateSettlementInfo.setText(log.getPayTime());
    }

    @Override
    public boolean isEmpty() {
        // This returns false even with zero items, so a list using this adapter never switches to
        // its empty view.
        return false;
    }
}
