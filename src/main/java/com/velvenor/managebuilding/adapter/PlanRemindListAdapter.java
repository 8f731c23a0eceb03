/*
 * Lists plan reminders, one row each with the tip text, its date, and "提醒时间：" followed by the tip
 * time. getView inflates item_plan_remind only when no recycled view is given and keeps the three
 * text views in a ViewHolder stored as the row's tag. Each bind resets the row background and
 * guards against a null item by showing empty strings.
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
import com.velvenor.managebuilding.entity.PlanRemind;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

public class PlanRemindListAdapter extends ArrayAdapter<PlanRemind> {
    private LayoutInflater inflater;

    public PlanRemindListAdapter(Context context, List<PlanRemind> objects) {
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plan_remind, parent, false);
            // The row layout's root must be a LinearLayout, or this cast throws.
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlanRemind item = getItem(position);
        // Set on every bind, so a recycled row never keeps a background color set elsewhere.
        holder.root.setBackgroundColor(0xFFFFFFFF);
        // A null item blanks all three texts instead of keeping an earlier row's values, and the
        // time line then shows only its label.
        holder.tipText.setText(item != null ? item.getTipinfo() : "");
        holder.dateText.setText(item != null ? item.getOncedate() : "");
        holder.timeText.setText(MyStringUtil.concatStrings("提醒时间：", item != null ? item.getTiptimeStr() : ""));
        return holder.root;
    }

    private static class ViewHolder {

        public final LinearLayout root;
        final TextView tipText;
        final TextView dateText;
        final TextView timeText;

        private ViewHolder(LinearLayout root, TextView tipText, TextView dateText,
                           TextView timeText) {
            this.root = root;
            this.tipText = tipText;
            this.dateText = dateText;
            this.timeText = timeText;
        }

        /**
         * Finds the three text views once per inflated row, so recycled rows skip the lookups.
         */
        public static ViewHolder create(LinearLayout root) {
            TextView tipText = (TextView) root.findViewById(R.id.tv_remind_content);
            TextView dateText = (TextView) root.findViewById(R.id.tv_remind_date);
            TextView timeText = (TextView) root.findViewById(R.id.tv_plan_time);
            return new ViewHolder(root, tipText, dateText, timeText);
        }
    }
}
