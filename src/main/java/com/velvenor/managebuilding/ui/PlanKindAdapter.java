/*
 * Shows each plan kind's name in a recycled row. The row's text views are cached in a ViewHolder
 * stored as the row's tag, so reused rows skip the lookups.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.SPlanKindManager.PlanKind;

import java.util.List;

/**
 * 计划类别的adapter
 */
public class PlanKindAdapter extends ArrayAdapter<PlanKind> {

    private LayoutInflater inflater;

    public PlanKindAdapter(Context context, List<PlanKind> dataSource) {
        // The resource id passed to the base class is 0 because getView inflates its own layout.
        super(context, 0, dataSource);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130968792, parent, false);
            // The row layout's root must be a LinearLayout, since the holder is built from it by a
            // cast.
            holder = ViewHolder.create((LinearLayout) convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlanKind mSPlanKindManager = getItem(position);
        holder.nameView.setText(mSPlanKindManager.getPlanKindName());
        return holder.rootView;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView nameView;
        public final TextView extraView;

        private ViewHolder(LinearLayout rootView, TextView nameView, TextView extraView) {
            this.rootView = rootView;
            this.nameView = nameView;
            this.extraView = extraView;
        }

        /**
         * Finds both text views once for each inflated row; recycled rows get them back from the
         * tag.
         */
        public static ViewHolder create(LinearLayout rootView) {
            TextView nameView = (TextView) rootView.findViewById(R.id.nameView);
            TextView extraView = (TextView) rootView.findViewById(R.id.extraView);
            return new ViewHolder(rootView, nameView, extraView);
        }
    }
}
