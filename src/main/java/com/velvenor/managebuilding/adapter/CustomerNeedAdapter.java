/*
 * Shows customer needs in a read-only list. Each row gets the need's product description, its
 * first character as an initial, the customer name, a status text and a source text. getView
 * reuses a recycled row's ViewHolder from the view tag, or inflates a new row and tags it.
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

/**
 * 一站式客户（意向）
 */
public class CustomerNeedAdapter extends ArrayAdapter<CustomerNeed> {
    private LayoutInflater inflater;

    public CustomerNeedAdapter(Context context, List<CustomerNeed> allAgenda) {
        super(context, 0, allAgenda);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The root is cast to LinearLayout in create, so list_item_multiple_readonly must have
            // a LinearLayout root.
            convertView = inflater.inflate(R.layout.list_item_multiple_readonly, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CustomerNeed item = getItem(position);
        // A null item returns the row without touching its views, so a recycled row keeps what it
        // showed before.
        if (item == null) return holder.root;
        // The initial is the first character of the description, taken with
        // MyStringUtil.safeSubstring. For example, "Office space" gives "O".
        holder.initial.setText(MyStringUtil.safeSubstring(item.getNeedProductDesc(), 0, 1));
        holder.needDesc.setText(item.getNeedProductDesc());
        holder.customerName.setText(item.getCustomerName());
        holder.statusText.setText(item.getCustomerStatusText());
        holder.sourceText.setText(item.getCustomerInfoFromText());
        return holder.root;
    }

    private static class ViewHolder {

        public final LinearLayout root;
        public final TextView initial;
        final TextView needDesc;
        final TextView customerName;
        final TextView statusText;
        final TextView sourceText;

        /**
         * The argument order differs from the field order. The initial view comes last.
         */
        private ViewHolder(LinearLayout root, TextView tvNeedDesc,
                           TextView tvCustomerName, TextView tvStatusText,
                           TextView tvSourceText, TextView tvInitial) {
            this.root = root;
            this.needDesc = tvNeedDesc;
            this.customerName = tvCustomerName;
            this.statusText = tvStatusText;
            this.sourceText = tvSourceText;
            this.initial = tvInitial;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView needDesc = (TextView) root.findViewById(R.id.tv_needDesc);
            TextView customerName = (TextView) root.findViewById(R.id.tv_needCustomerName);
            TextView statusText = (TextView) root.findViewById(R.id.tv_needStatus);
            TextView sourceText = (TextView) root.findViewById(R.id.tv_dataFrom);
            // The initial goes in the view with id iv_logo, which is cast to TextView. That view
            // must therefore be a TextView in the layout.
            TextView initial = (TextView) root.findViewById(R.id.iv_logo);

            return new ViewHolder(root, needDesc, customerName, statusText, sourceText, initial);
        }
    }
}
