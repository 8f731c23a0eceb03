/*
 * Lists customers with name, district, a coloured status badge and a checkbox, and remembers which
 * rows are checked by position. getView reuses a recycled row through the ViewHolder stored as its
 * tag, or inflates and tags a new one. It refreshes the texts and badge from the item, then
 * restores the checkbox from checkedPositions before attaching a listener that writes changes
 * back. isChecked lets callers read that selection later.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一站式客户（主拟）
 */
public class CustomerMultipleAdapter extends ArrayAdapter<CustomerMainOriginal.rCustomerMain> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds only checked positions, each mapped to true. Unchecking removes the key, so
     * containsKey alone means checked. Keys are list positions, so they stop matching items if the
     * list is changed or reordered.
     */
    Map<Integer, Boolean> checkedPositions = new HashMap<>();

    public CustomerMultipleAdapter(Context context, List<CustomerMainOriginal.rCustomerMain> allAgenda) {
        super(context, 0, allAgenda);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given. Its root is cast to
        // LinearLayout, so list_item_multiple_checkbox must have a LinearLayout root.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_multiple_checkbox, parent, false);
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CustomerMainOriginal.rCustomerMain item = getItem(position);
        holder.customerName.setText(item.getCustomerName());
        holder.districtDesc.setText(item.getDistrictDesc());
        // Matching ignores case. A null status or any other value clears the status view.
        String status = item.getDataStatus();
        if (status != null && status.equalsIgnoreCase("new")) {
            holder.status.setText(R.string.new_submit);
            holder.status.setTextColor(context.getResources().getColor(R.color.text_white));
            holder.status.setBackgroundColor(context.getResources().getColor(R.color.text_status_red_bg));
        } else if (status != null && status.equalsIgnoreCase("submit")) {
            holder.status.setText(R.string.draft);
            holder.status.setTextColor(context.getResources().getColor(R.color.text_white));
            holder.status.setBackgroundColor(context.getResources().getColor(R.color.text_enableBackground));
        } else if (status != null && status.equalsIgnoreCase("publish")) {
            holder.status.setText(R.string.publish);
            holder.status.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.status.setBackgroundColor(context.getResources().getColor(R.color.text_status_green_bg));
        } else if (status != null && status.equalsIgnoreCase("newback")) {
            holder.status.setText(R.string.newReject);
            holder.status.setTextColor(context.getResources().getColor(R.color.text_black));
            holder.status.setBackgroundColor(context.getResources().getColor(R.color.text_status_orange_bg));
        } else {
            // An unmatched status gets empty text on a transparent background, so the badge shows
            // nothing.
            holder.status.setText("");
            holder.status.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }


        // The position goes into the tag before setChecked. If setChecked fires a listener left
        // from this view's earlier use, that listener reads the new position and only writes the
        // state being restored.
        holder.checkBox.setTag(position);
        // Example: after row 3 is ticked the map holds {3=true}, so a view shown again for row 3
        // is ticked. Row 4 has no key and is cleared.
        if (checkedPositions != null && checkedPositions.containsKey(position)) {
            holder.checkBox.setChecked(checkedPositions.get(position));
        } else {
            holder.checkBox.setChecked(false);
        }

        // A new listener replaces the previous one on every bind. It reads the position from the
        // tag instead of capturing the getView argument.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            private int position;

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The tag is always the Integer set in getView, so toString and parseInt give back
                // the same position.
                position = Integer.parseInt(buttonView.getTag().toString());

                if (isChecked) {
                    checkedPositions.put(position, isChecked);
                } else {
                    checkedPositions.remove(position);
                }

            }
        });

        return holder.root;
    }

    /**
     * True only for positions ticked through a checkbox and not unticked since. Rows never shown,
     * or never ticked, give false.
     */
    public boolean isChecked(int position) {
        return (checkedPositions != null && checkedPositions.containsKey(position));
    }

    /**
     * Keeps the four child views of a row, so getView looks them up once per inflated view instead
     * of on every bind.
     */
    private static class ViewHolder {

        public final LinearLayout root;
        public final TextView customerName;
        public final TextView districtDesc;
        private final TextView status;
        private final CheckBox checkBox;

        private ViewHolder(LinearLayout root, TextView tvCustomerName,
                           TextView tvDistrict, TextView status, CheckBox checkBox) {
            this.root = root;
            this.customerName = tvCustomerName;
            this.districtDesc = tvDistrict;
            this.status = status;
            this.checkBox = checkBox;
        }

        public static ViewHolder create(LinearLayout root) {
            TextView tvCustomerName = (TextView) root.findViewById(R.id.tv_customerName);
            TextView tvDistrict = (TextView) root.findViewById(R.id.tv_districtDesc);
            TextView status = (TextView) root.findViewById(R.id.tv_status);
            CheckBox checkBox = (CheckBox) root.findViewById(R.id.checkBox);

            return new ViewHolder(root, tvCustomerName, tvDistrict, status, checkBox);
        }
    }
}
