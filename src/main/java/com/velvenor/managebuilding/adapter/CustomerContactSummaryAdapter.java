/*
 * Shows customer need records in a list, reusing row views through a holder stored as each row's
 * tag. getView inflates a row only when no recycled view is given, then writes the product
 * description, customer, contact count and most recent contact for the item at that position. The
 * row layout's root must be a LinearLayout and must contain every id that ViewHolder.create looks
 * up.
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
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

public class CustomerContactSummaryAdapter extends ArrayAdapter<CustomerNeed> {
    private LayoutInflater inflater;

    public CustomerContactSummaryAdapter(Context context, List<CustomerNeed> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookup happen only for new rows; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(2130968656, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CustomerNeed item = getItem(position);
        // With a null item the row is returned unfilled, keeping any texts from its previous use.
        if (item == null) return holder.root;
        // Unlike the other adapters, the logo takes only the (0, 1) slice of the description.
        holder.tvLogo.setText(MyStringUtil.safeSubstring(item.getNeedProductDesc(), 0, 1));
        holder.tvTitle.setText(item.getNeedProductDesc());
        holder.tvCustomer.setText(item.getCustomerName());
        // The count is followed by the literal "次", and the latest contact name and date are
        // joined by "  |  ".
        holder.tvTimes.setText(MyStringUtil.concatStrings(item.getTimes(), "次"));
        holder.tvBottom.setText(MyStringUtil.concatStrings(item.getNearContactName(), "  |  ", item.getNearContactDate()));
        return holder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        final TextView tvTitle;
        final TextView tvCustomer;
        final TextView tvTimes;
        final TextView tvBottom;
        public final TextView tvLogo;

        /**
         * Five of the six parameters are TextViews, so create must keep this argument order; a
         * swap would still compile.
         */
        private ViewHolder(LinearLayout root, TextView tvTitle, TextView tvCustomer, TextView tvTimes, TextView tvBottom, TextView tvLogo) {
            this.root = root;
            this.tvTitle = tvTitle;
            this.tvCustomer = tvCustomer;
            this.tvTimes = tvTimes;
            this.tvBottom = tvBottom;
            this.tvLogo = tvLogo;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView tvTitle = root.findViewById(2131755484);
            TextView tvCustomer = root.findViewById(2131755486);
            TextView tvTimes = root.findViewById(R.id.tv_times);
            TextView tvBottom = root.findViewById(2131755487);
            // The iv_logo view is assigned to a TextView, so the layout must declare it as one or
            // the assignment throws ClassCastException.
            TextView tvLogo = root.findViewById(R.id.iv_logo);
            return new ViewHolder(root, tvTitle, tvCustomer, tvTimes, tvBottom, tvLogo);
        }
    }
}
