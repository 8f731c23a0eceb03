/*
 * Binds each attendance sign-summary record to a recycled row of the item_sign_summary layout in a
 * list. getView inflates a row only when the list offers no view to reuse. It then builds a
 * ViewHolder that looks up the row's child views once and stores it in the row's tag, and on later
 * calls it takes the holder back from that tag. Every bind writes the record's date, names,
 * status, group and sign times into the holder's views. It also resets each optional view's
 * visibility, because a reused row still shows the previous record.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.SignSummaryOriginal;
import com.velvenor.managebuilding.entity.SignSummaryOriginal.SignSummaryContent;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.List;

public class SignSummaryListAdapter extends ArrayAdapter<SignSummaryContent> {
    /**
     * Taken from the adapter's context once, so getView can inflate rows without looking it up on
     * each call.
     */
    private LayoutInflater inflater;

    public SignSummaryListAdapter(Context context, List<SignSummaryOriginal.SignSummaryContent> objects) {
        // Passes 0 as the layout resource because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sign_summary, parent, false);
            // The cast requires the root of item_sign_summary to be a SwipeLayout, and create then
            // finds each child view under that root.
            holder = ViewHolder.create((SwipeLayout) convertView);
            convertView.setTag(holder);
        } else {
            // A reused row carries the holder that was set when it was inflated, so its views are
            // not looked up again.
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind, like the week-day text and status image further down, so no row
        // shows them whatever the record holds.
        holder.flagImage.setVisibility(View.GONE);
        // With month 3, day 5 and week day 一, the date line below reads "3月5日  星期一"; the two
        // spaces before 星期 come from the format string.
        SignSummaryContent item = getItem(position);
        //日期
        holder.dateText.setText(String.format("%s月%s日  星期%s"
                , item.getSignInMonth(), item.getSignInDate(), item.getWeekDay()));
        holder.staffNameText.setText(item.getStaffName());
        holder.deptNameText.setText(item.getDeptName());
        holder.statusText.setText(item.getAttendStatusName());

        // The work-day flag is compared ignoring case: "T" colors the week-day text green, "F"
        // colors it dark red, and any other value or null leaves the color as it was.
        if ("T".equalsIgnoreCase(item.getIfWorkDay())){
            holder.weekDayText.setTextColor(getContext().getResources().getColor(R.color.green));
        }else if ("F".equalsIgnoreCase(item.getIfWorkDay())){
            holder.weekDayText.setTextColor(getContext().getResources().getColor(R.color.red_dark));
        }

        // The group line is shown only when the record has a non-empty group name, so a reused row
        // never keeps the previous record's group.
        if (!TextUtils.isEmpty(item.getAttendGroupName())){
            holder.attendGroupText.setVisibility(View.VISIBLE);
            holder.attendGroupText.setText(item.getAttendGroupName());
        }else {
            holder.attendGroupText.setVisibility(View.GONE);
        }

        // Each time starts empty and is formatted as hour and minute only when the record has a
        // raw value; both results feed the range check below.
        String signInTime = "";
        if (!TextUtils.isEmpty(item.getPsignInTime())){
            signInTime = MyDateUtil.formatQuietly(MyDateUtil.parseDateTime(item.getPsignInTime()),"kk:mm");
        }

        String signOutTime = "";
        if (!TextUtils.isEmpty(item.getPsignOutTime())){
            signOutTime = MyDateUtil.formatQuietly(MyDateUtil.parseDateTime(item.getPsignOutTime()),"kk:mm");
        }

        // The range shows when either time exists and leaves the other side blank, so sign-in
        // 08:30 with no sign-out gives "08:30 ~ ". With neither time the line is hidden.
        if (!TextUtils.isEmpty(signInTime) ||!TextUtils.isEmpty(signOutTime)){
            holder.timeRangeText.setVisibility(View.VISIBLE);
            holder.timeRangeText.setText(String.format("%s ~ %s",signInTime,signOutTime));
        }else {
            holder.timeRangeText.setVisibility(View.GONE);
        }

        holder.weekDayText.setVisibility(View.GONE);

        holder.statusImage.setVisibility(View.GONE);

        // This is the same view as convertView, the inflated SwipeLayout root.
        return holder.swipeLayout;
    }

    /**
     * Always false, so a list using this adapter does not switch to its empty view even when there
     * are no records.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Holds direct references to one row's child views so getView can skip repeated view lookups;
     * one instance lives in each inflated row's tag.
     */
    @SuppressWarnings("ALL") private static class ViewHolder {
        public final TextView attendGroupText;
        public final SwipeLayout swipeLayout;
        public TextView staffNameText;
        public final ImageView statusImage;
        public final TextView timeRangeText;
        public final TextView statusText;
        public final TextView deptNameText;
        public final TextView dateText;
        public final TextView extraText;
        public final TextView weekDayText;
        public final ImageView flagImage;

        private ViewHolder(SwipeLayout swipeLayout, TextView timeRangeText,TextView deptNameText, TextView dateText, TextView extraText, TextView weekDayText, ImageView flagImage,TextView staffNameText,ImageView statusImage,TextView attendGroupText,TextView statusText) {
            this.swipeLayout = swipeLayout;
            this.timeRangeText = timeRangeText;
            this.deptNameText = deptNameText;
            this.dateText = dateText;
            this.extraText = extraText;
            this.weekDayText = weekDayText;
            this.flagImage = flagImage;
            this.staffNameText = staffNameText;
            this.statusImage = statusImage;
            this.attendGroupText = attendGroupText;
            this.statusText = statusText;
        }

        /**
         * Looks up each child by id under the swipe layout root; each id must exist in
         * item_sign_summary with the type it is cast to.
         */
        public static ViewHolder create(SwipeLayout swipeLayout) {
            TextView timeRangeText = (TextView) swipeLayout.findViewById(R.id.tv_attend_sign_in_time);
            TextView deptNameText = (TextView) swipeLayout.findViewById(R.id.tvDept);
            TextView dateText = (TextView) swipeLayout.findViewById(R.id.tvDate);
            TextView extraText = (TextView) swipeLayout.findViewById(R.id.tv_swipe_menu);
            TextView weekDayText = (TextView) swipeLayout.findViewById(R.id.tvWeekDay);
            ImageView flagImage = (ImageView) swipeLayout.findViewById(R.id.iv_flag);
            TextView staffName = (TextView) swipeLayout.findViewById(R.id.tvStaffName);
            TextView attendGroupName = (TextView) swipeLayout.findViewById(R.id.tv_attend_group_name);
            TextView statusName = (TextView) swipeLayout.findViewById(R.id.tvStatus);
            ImageView statusImage = (ImageView) swipeLayout.findViewById(R.id.iv_status);

            return new ViewHolder(swipeLayout, timeRangeText,deptNameText, dateText, extraText, weekDayText,flagImage,staffName,statusImage,attendGroupName,statusName);
        }
    }
}
