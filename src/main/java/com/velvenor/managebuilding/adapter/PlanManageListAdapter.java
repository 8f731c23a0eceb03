/*
 * Lists plan tasks in a list view, one row each with a start-to-end time range, a title and a
 * completion percentage. getView inflates item_plan_manage_task only when no recycled view is
 * given and keeps the row's text views in a ViewHolder stored as its tag. It then refills the
 * texts for the current item. isEmpty always returns false, so an attached empty view is never
 * shown.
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
import com.velvenor.managebuilding.entity.PlanManage;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

/**
 * 计划管理适配器
 */
public class PlanManageListAdapter extends ArrayAdapter<PlanManage> {
    private LayoutInflater inflater;

    public PlanManageListAdapter(Context context, List<PlanManage> objects) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plan_manage_task, parent, false);
            // The row layout's root must be a LinearLayout, or this cast throws.
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlanManage item = getItem(position);
        // The start and end times are joined around " ～ ", so "A" and "B" show as "A ～ B".
        holder.timeText.setText(MyStringUtil.concatStrings(item.getPlanStartTime(),
                " ～ ", item.getPlanEndTime()));
        holder.titleText.setText(item.getPlantitle());
        // When MyStringUtil.isEmptyOrNullText accepts the rate, "0%" is shown instead of
        // formatting it.
        if (MyStringUtil.isEmptyOrNullText(item.getComprate())) {
            holder.progressText.setText("0%");
        } else {
            // The %% in the format is a literal percent sign, so a rate of "45" shows as "45%".
            holder.progressText.setText(String.format("%s%%", item.getComprate()));
        }
        return holder.root;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    private static class ViewHolder {

        public final LinearLayout root;
        final TextView timeText;
        final TextView labelText;
        final TextView valueText;
        final TextView progressText;
        final TextView titleText;

        private ViewHolder(LinearLayout root, TextView timeText, TextView labelText,
                           TextView valueText, TextView progressText, TextView titleText) {
            this.root = root;
            this.timeText = timeText;
            this.labelText = labelText;
            this.valueText = valueText;
            this.progressText = progressText;
            this.titleText = titleText;
        }

        /**
         * Finds all five text views once per inflated row, so recycled rows skip the lookups.
         */
        public static ViewHolder create(LinearLayout root) {
            TextView timeText = (TextView) root.findViewById(R.id.tv_time);
            TextView labelText = (TextView) root.findViewById(R.id.tv_label);
            TextView valueText = (TextView) root.findViewById(R.id.tv_value);
            TextView progressText = (TextView) root.findViewById(R.id.tv_progress);
            TextView titleText = (TextView) root.findViewById(R.id.tv_title);
            return new ViewHolder(root, timeText, labelText, valueText, progressText, titleText);
        }
    }

}
