/*
 * Shows FormDetail entries as name and value pairs, one row per item. getView inflates a row only
 * when no recycled view is given. It caches the row's two TextViews in a ViewHolder stored as the
 * row's tag, then writes the item's name and value.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.entity.FormDetail;

import java.util.List;

public class MonthAttendanceAdapter extends ArrayAdapter<FormDetail> {
    private LayoutInflater inflater;

    public MonthAttendanceAdapter(Context context, List<FormDetail> items) {
        super(context, 0, items);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(2130968717, parent, false);
            viewHolder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FormDetail item = getItem(position);
        // The item's getters are called without a null check, so every list element must be
        // non-null.
        String name = item.getName();
        String value = item.getValue();
        viewHolder.nameView.setText(name);
        viewHolder.valueView.setText(value);
        // Reset to white on every bind, so a recycled row's value cell always ends up white
        // whatever color it had.
        viewHolder.valueView.setBackgroundColor(Color.WHITE);
        return viewHolder.rootView;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView nameView;
        public final TextView valueView;

        private ViewHolder(LinearLayout rootView, TextView nameView, TextView valueView) {
            this.rootView = rootView;
            this.nameView = nameView;
            this.valueView = valueView;
        }

        public static ViewHolder create(LinearLayout rootView) {
            TextView nameView = (TextView) rootView.findViewById(2131755540);
            TextView valueView = (TextView) rootView.findViewById(2131755541);
            return new ViewHolder(rootView, nameView, valueView);
        }
    }
}
