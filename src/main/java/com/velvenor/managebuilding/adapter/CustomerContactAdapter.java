/*
 * Shows customer contact records in a list, reusing row views through the holder stored as each
 * row's tag. getView inflates and tags a row only when no recycled view is given, then fills the
 * logo, title, status, description, date and salesperson from the item at that position. The
 * useCustomerName flag, fixed at construction, chooses whether the logo and title come from the
 * customer name or the contact mode text.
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
import com.velvenor.managebuilding.entity.CustomerContact;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

public class CustomerContactAdapter extends ArrayAdapter<CustomerContact> {
    private LayoutInflater inflater;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it false, so titles
     * show the contact mode.
     */
    private boolean useCustomerName;

    public CustomerContactAdapter(Context context, List<CustomerContact> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    public CustomerContactAdapter(Context context, List<CustomerContact> objects, boolean useCustomerName) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
        this.useCustomerName = useCustomerName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse. Its holder is stored as the
        // tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(2130968652, parent, false);
            // The cast requires the inflated layout's root to be a LinearLayout; any other root
            // type throws ClassCastException here.
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CustomerContact item = getItem(position);
        // A null item returns the row without filling it, so a recycled row keeps whatever texts
        // it held before.
        if (item == null) {
            return holder.root;
        }
        // The logo shows the (0, 2) slice of the same text that fills the title, taken through
        // MyStringUtil.safeSubstring.
        if (useCustomerName) {
            holder.tvLogo.setText(MyStringUtil.safeSubstring(item.getCustomerName(), 0, 2));
            holder.tvTitle.setText(item.getCustomerName());
        } else {
            holder.tvLogo.setText(MyStringUtil.safeSubstring(item.getContactModeText(), 0, 2));
            holder.tvTitle.setText(item.getContactModeText());
        }

        holder.tvStatus.setText(item.getCustomerStatusText());
        holder.tvDesc.setText(item.getCommDesc());
        holder.tvDate.setText(item.getRegDate());
        holder.tvPerson.setText(item.getSalesName());
        return holder.root;
    }

    /**
     * Caches the row's child views so getView looks them up only once per inflated row.
     */
    private static class ViewHolder {
        public final LinearLayout root;
        final TextView tvTitle;
        final TextView tvStatus;
        final TextView tvDesc;
        final TextView tvDate;
        final TextView tvPerson;
        public final TextView tvLogo;

        /**
         * All six views share the TextView type, so swapped arguments would compile. create must
         * pass them in exactly this order.
         */
        private ViewHolder(LinearLayout root, TextView tvTitle, TextView tvStatus, TextView tvDesc, TextView tvLogo, TextView tvDate, TextView tvPerson) {
            this.root = root;
            this.tvTitle = tvTitle;
            this.tvStatus = tvStatus;
            this.tvDesc = tvDesc;
            this.tvLogo = tvLogo;
            this.tvDate = tvDate;
            this.tvPerson = tvPerson;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView tvTitle = root.findViewById(2131755471);
            TextView tvStatus = root.findViewById(R.id.tv_status);
            TextView tvDesc = root.findViewById(R.id.tv_desc);

            // The view with id iv_logo is assigned to a TextView. If the layout declares it as
            // another view type, the assignment throws ClassCastException.
            TextView tvLogo = root.findViewById(R.id.iv_logo);
            TextView tvDate = root.findViewById(2131755474);
            // If any id is absent from this row, findViewById returns null and the matching
            // setText call in getView throws NullPointerException.
            TextView tvPerson = root.findViewById(2131755473);
            return new ViewHolder(root, tvTitle, tvStatus, tvDesc, tvLogo, tvDate, tvPerson);
        }
    }
}
