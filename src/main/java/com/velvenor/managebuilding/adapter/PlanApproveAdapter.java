/*
 * Lists plan records in a list view, one row each showing content, executor, status and required
 * time. getView inflates a row only when no recycled view is given and caches its four text views
 * in a ViewHolder stored as the row's tag. Later binds reuse that holder. Item fields are copied
 * into the texts, and the required time is formatted into a string resource.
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
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

/**
 * 计划管理列表适配器
 */
public class PlanApproveAdapter extends ArrayAdapter<RPlanManager> {
    private LayoutInflater inflater;

    public PlanApproveAdapter(Context context, List<RPlanManager> objects) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the
        // ArrayAdapter default.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plan_approve, parent, false);
            // The row layout's root must be a LinearLayout, or this cast throws.
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set when it was first inflated, so no view
            // lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        RPlanManager item = getItem(position);
        // A null item leaves the row's texts as they were from whatever the recycled row showed
        // before.
        if (item == null) {
            return holder.root;
        }
        holder.contentText.setText(item.getPlanContentDesc());
        holder.execManText.setText(item.getExcManName());
        holder.statusText.setText(item.getPlanStatusName());
        // The required time, passed through MyStringUtil.defaultNoData, fills the format argument
        // of the string resource.
        holder.dateText.setText(getContext().getString(
                R.string.killerStuffer__workPlanRequiredTime2, MyStringUtil.defaultNoData(item.getPlanEsteTime())));
        return holder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        final TextView contentText;
        final TextView execManText;
        final TextView dateText;
        final TextView statusText;

        private ViewHolder(LinearLayout root, TextView contentText, TextView execManText,
                           TextView dateText, TextView statusText) {
            this.root = root;
            this.contentText = contentText;
            this.execManText = execManText;
            this.dateText = dateText;
            this.statusText = statusText;
        }

        /**
         * Looks up each text view once per inflated row, so later binds of that row need no
         * findViewById calls.
         */
        public static ViewHolder create(LinearLayout root) {
            TextView contentText = (TextView) root.findViewById(R.id.tv_plan_content);
            TextView execManText = (TextView) root.findViewById(R.id.tv_plan_exec_man);
            TextView dateText = (TextView) root.findViewById(R.id.tv_plan_date);
            TextView statusText = (TextView) root.findViewById(R.id.tv_plan_status);
            return new ViewHolder(root, contentText, execManText, dateText, statusText);
        }
    }
}
