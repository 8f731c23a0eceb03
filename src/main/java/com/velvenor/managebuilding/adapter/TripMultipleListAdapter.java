/*
 * Lists requisition trip details as rows with reason, start time, end time and day count, plus a
 * checkbox for multiple selection. getView reuses rows through a ViewHolder kept in the row tag,
 * sets the field labels from string resources and restores each checkbox from checkedMap. That map
 * is keyed by list position, holds only ticked positions, and is also read by isItemChecked. A
 * non-null mode hides the checkbox.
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
import com.velvenor.managebuilding.entity.RequisitionDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripMultipleListAdapter extends ArrayAdapter<RequisitionDetail> {

    /**
     * Package-visible. A tick stores true and an untick removes the key, so containsKey alone
     * means checked; keys are positions in the list, not item ids.
     */
    Map<Integer, Boolean> checkedMap = new HashMap<>();
    private LayoutInflater inflater;

    /**
     * Only checked against null: any non-null value, even an empty string, hides the checkbox.
     */
    private String mode;

    public TripMultipleListAdapter(Context context, List<RequisitionDetail> tripMultipleTest,
                                   String mode) {
        super(context, 0, tripMultipleTest);
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Inflates and looks up child views only when no recycled row is given; otherwise the
        // holder from the tag is reused.
        if (view == null) {
            LinearLayout root = (LinearLayout) inflater.inflate(R.layout.list_item_trip_goods,

                    parent, false);
            holder = ViewHolder.create(root);
            root.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final RequisitionDetail item = getItem(position);


        // Labels are set from resources on every bind, although they are the same for each row.
        holder.labelReason.setText(R.string.trip_reason);
        holder.labelStart.setText(R.string.start_time);
        holder.labelEnd.setText(R.string.end_time);
        holder.labelDays.setText(R.string.days);

        holder.reasonView.setText(item.getBtripReason());

        holder.startTimeView.setText(item.getPlanSTime());
        holder.endTimeView.setText(item.getPlanETime());
        holder.daysView.setText(item.getNaturalDays());

        if (mode != null) {
            holder.checkBox.setVisibility(View.GONE);

        }
        // The tag must hold this position before setChecked runs, because a listener left from an
        // earlier bind of this recycled row may fire, and it reads its position from the tag.
        holder.checkBox.setTag(position);

        // Positions absent from the map are forced unchecked so a recycled row does not keep the
        // tick of the item it showed before.
        if (checkedMap != null && checkedMap.containsKey(position)) { //根据集合的状态来设置checkbox的状态

            holder.checkBox.setChecked(checkedMap.get(position));

        } else {

            holder.checkBox.setChecked(false);

        }

        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            private int position;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Reads the position from the tag rather than a captured value, so it is the
                // position this checkbox was last bound to.
                position = Integer.parseInt(buttonView.getTag().toString());
                if (isChecked) {
                    checkedMap.put(position, isChecked);
                } else {
                    checkedMap.remove(position);
                }
            }
        });

        return holder.rootView;
    }

    /**
     * True only for positions currently ticked; with no ticks, every position gives false.
     */
    public boolean isItemChecked(int position) {
        return (checkedMap != null && checkedMap.containsKey(position));
    }

    /**
     * Caches a row's child views so each bind skips the findViewById lookups; one is created per
     * inflated row and kept in its tag.
     */
    private static class ViewHolder {
        public final LinearLayout rootView;
        public final LinearLayout row1;

        public final TextView labelReason;
        public final TextView reasonView;
        public final LinearLayout row2;
        public final TextView labelStart;
        public final TextView startTimeView;
        public final LinearLayout row3;
        public final TextView labelEnd;
        public final TextView endTimeView;
        public final LinearLayout row4;
        public final TextView labelDays;
        public final TextView daysView;
        public final CheckBox checkBox;

        private ViewHolder(LinearLayout rootLayout, LinearLayout row1, TextView labelReason,
                           TextView reason, LinearLayout row2, TextView labelStart,
                           TextView startTimeView, LinearLayout row3, TextView labelEnd,
                           TextView endTimeView, LinearLayout row4, TextView labelDays,
                           TextView daysView, CheckBox checkBox) {

            rootView = rootLayout;
            this.row1 = row1;

            this.labelReason = labelReason;
            this.reasonView = reason;
            this.row2 = row2;
            this.labelStart = labelStart;
            this.startTimeView = startTimeView;
            this.row3 = row3;
            this.labelEnd = labelEnd;
            this.endTimeView = endTimeView;
            this.row4 = row4;
            this.labelDays = labelDays;
            this.daysView = daysView;
            this.checkBox = checkBox;

        }

        /**
         * Looks up the rows, labels, values and checkbox of a newly inflated row once; the casts
         * assume those view types in the layout.
         */
        public static ViewHolder create(LinearLayout rootLayout) {
            LinearLayout row1 = (LinearLayout) rootLayout.findViewById(R.id.row1);

            TextView labelReason = (TextView) rootLayout.findViewById(R.id.label_reason);
            TextView reason = (TextView) rootLayout.findViewById(R.id.tv_reason);

            LinearLayout row2 = (LinearLayout) rootLayout.findViewById(R.id.row2);
            TextView labelStart = (TextView) rootLayout.findViewById(R.id.label_start_time);
            TextView startTime = (TextView) rootLayout.findViewById(R.id.start_time_view);

            LinearLayout row3 = (LinearLayout) rootLayout.findViewById(R.id.row3);
            TextView labelEnd = (TextView) rootLayout.findViewById(R.id.label_end_time);
            TextView endTime = (TextView) rootLayout.findViewById(R.id.end_time_view);

            LinearLayout row4 = (LinearLayout) rootLayout.findViewById(R.id.row4);
            TextView labelDays = (TextView) rootLayout.findViewById(R.id.label_days);
            TextView days = (TextView) rootLayout.findViewById(R.id.days_view);
            CheckBox checkBox = (CheckBox) rootLayout.findViewById(2131755862);

            return new ViewHolder(rootLayout, row1, labelReason, reason, row2, labelStart,
                    startTime, row3, labelEnd, endTime, row4, labelDays, days, checkBox);
        }
    }
}
