/*
 * Shows OrderNumberDetail items in a list, one order_number_item row each, with the bill number,
 * the customer and the applicant. getView inflates a row only when no view is offered for reuse.
 * It caches the row's three TextViews in a ViewHolder stored as the view's tag, and on reuse it
 * reads that tag back, so the view lookups run once per inflated row.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.OrderNumberList;

import java.util.List;

public class OrderNumberListAdapter extends ArrayAdapter<OrderNumberList.OrderNumberDetail>
{
    private LayoutInflater inflater;

    public OrderNumberListAdapter(Context context, List<OrderNumberList.OrderNumberDetail> objects)
    {
        // The layout resource passed to ArrayAdapter is 0 because getView inflates its own layout
        // instead.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            LinearLayout view = (LinearLayout)inflater.inflate(R.layout.order_number_item, parent, false);
            holder = ViewHolder.create(view);
            view.setTag(holder);
        } else
        {
            // Reuse assumes every convertView came from this method and carries a ViewHolder tag;
            // otherwise the cast fails.
            holder = (ViewHolder)convertView.getTag();
        }
        OrderNumberList.OrderNumberDetail item = getItem(position);
        holder.billNo.setText(item.getMoutbillNo());
        holder.customerName.setText(item.getMcustomerName());
        holder.appManName.setText(item.getMoutappmanName());
        // Returns the holder's root, which is the reused convertView or the newly inflated row.
        return holder.root;
    }

    private static class ViewHolder
    {

        public final LinearLayout root;
        /** 出库单号 */
        public final TextView billNo;
        /** 客户名称 */
        public final TextView customerName;
        /** 申请人 */
        public final TextView appManName;

        private ViewHolder(LinearLayout root, TextView billNo, TextView customerName, TextView appManName)
        {
            this.root = root;
            this.billNo = billNo;
            this.customerName = customerName;
            this.appManName = appManName;
        }

        /**
         * Looks up the three text views once. The holder keeps the row itself as root, so getView
         * can return it directly.
         */
        public static ViewHolder create(LinearLayout rootView)
        {
            TextView billNo = (TextView)rootView.findViewById(2131755671);
            TextView customerName = (TextView)rootView.findViewById(2131755672);
            TextView appManName = (TextView)rootView.findViewById(2131755673);
            return new ViewHolder(rootView, billNo, customerName, appManName);
        }

    }


}
