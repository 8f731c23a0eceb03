/*
 * Shows a list of SettlementInfo rows, each with a name, a date and a cost, using the usual
 * BaseAdapter recycling pattern. getView inflates item_settlement_info only when no convertView is
 * offered and binds its TextViews once through a ViewHolder kept in the view's tag. bindView then
 * fills those views from the item at that position.
 */
package com.velvenor.managebuilding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.SettlementInfo;

import java.util.List;

public class SettlementInfoAdapter<T> extends BaseAdapter {
    private List<T> items;
    private LayoutInflater inflater;

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_settlement_info, null);
            viewHolder = new ViewHolder(convertView);
            // The tag carries the ViewHolder, so a recycled convertView skips the id lookups on
            // later calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        T item = getItem(position);
        bindView(item, viewHolder);
        return convertView;
    }

    private void bindView(T t, ViewHolder holder) {
     // Items are typed as T, but any item that is not a SettlementInfo throws ClassCastException
     // here.
     SettlementInfo info = (SettlementInfo) t;
     holder.tvNameSettlementInfo.setText(info.getName());
     // The cost is joined to 元 by string concatenation, so a cost of 120 shows as 120元.
     holder.tvCostSettlementInfoItem.setText(info.getCost() + "元");
     holder.tvDateSettlementInfo.setText(info.getDate());
    }

    static class ViewHolder {
        @BindView(R.id.tvNameSettlementInfo)
        TextView tvNameSettlementInfo;
        @BindView(R.id.tvDateSettlementInfo)
        TextView tvDateSettlementInfo;
        @BindView(R.id.tvCostSettlementInfoItem)
        TextView tvCostSettlementInfoItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
