/*
 * Renders attendance check records as swipeable list rows. getView inflates the row layout only
 * when no recycled view is given and caches a ViewHolder in the view's tag. It then fills date,
 * check type with time and color, location, a group or person name, remark and photo from the
 * AttendanceDetail at that position. type decides which name is shown and whether the delete icon
 * is hidden. Taps on the delete icon and the photo both reach onClick and go on to the Callback,
 * with the row position or the photo path carried in the tapped view's tag.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.adapters.ArraySwipeAdapter;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.AttendanceDetail;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.List;

public class AttendanceListAdapter extends ArraySwipeAdapter<AttendanceDetail> implements View.OnClickListener {
    /**
     * Set once in the constructor: 2 shows the person's name and hides delete, and any other value
     * shows the group name.
     */
    private int type;
    private LayoutInflater inflater;
    private Context context;
    private Callback callback;

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public AttendanceListAdapter(Context context, List<AttendanceDetail> objects, Callback callback, int type) {
        // Resource id 0 goes to the superclass because getView inflates its own row layout
        // instead.
        super(context, 0, objects);
        this.inflater = LayoutInflater.from(context);
        this.type = type;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttendanceDetail attendanceDetail;
        View view;
        ViewHolder mViewHolder;
        // With no recycled view, the row is inflated against parent without attaching, and its
        // holder is built once and kept in the tag. A recycled view reuses the holder stored in
        // its tag.
        if (convertView == null) {
            view = inflater.inflate(2130968627, parent, false);
            // The inflated layout's root must be a LinearLayout for this cast.
            mViewHolder = ViewHolder.create((LinearLayout) view);
            view.setTag(mViewHolder);
        } else {
            view = convertView;
            mViewHolder = (ViewHolder) view.getTag();
        }
        AttendanceDetail item = (AttendanceDetail) getItem(position);
        // A null item is replaced by a new empty AttendanceDetail so the reads below have an
        // object to work on.
        if (item == null) {
            attendanceDetail = new AttendanceDetail();
        } else {
            attendanceDetail = item;
        }


        // The listener and the position tag are reset on every call, since a recycled view may now
        // stand for a different position.
        mViewHolder.ivDelete.setOnClickListener(this);
        mViewHolder.ivDelete.setTag(Integer.valueOf(position));


        // Only type 2 hides the delete icon. Other types leave it as inflated, which holds because
        // type never changes after construction.
        if (this.type == 2) {
            mViewHolder.ivDelete.setVisibility(View.GONE);
        }

        // Both values are millisecond timestamps. The time string starts with a space so it can
        // follow the check-type label directly.
        String date = DateFormat.format("MM月dd EEEE", attendanceDetail.getDate().longValue()).toString();
        String time = DateFormat.format(" kk:mm", attendanceDetail.getCheckTime().longValue()).toString();

        // Check types 0, 1 and 2 each pick a label string, a shared suffix string, the time and a
        // background color. Any other value sets nothing, so a recycled view keeps its previous
        // text and color.
        switch (attendanceDetail.getCheckType()) {
            case 0:
                mViewHolder.tvCheckType.setText(MyStringUtil
                        .concatStrings(new String[]{this.context.getString(2131298388), this.context.getString(2131297443), time}));
                mViewHolder.tvCheckType.setBackgroundColor(getContext().getResources().getColor(2131623955));
                break;
            case 1:
                mViewHolder.tvCheckType.setText(MyStringUtil
                        .concatStrings(new String[]{this.context.getString(2131298394), this.context
                                .getString(2131297443), time}));
                mViewHolder.tvCheckType.setBackgroundColor(getContext().getResources().getColor(2131624066));
                break;
            case 2:
                mViewHolder.tvCheckType.setText(MyStringUtil
                        .concatStrings(new String[]{this.context.getString(2131298387), this.context.getString(2131297443), time}));
                mViewHolder.tvCheckType.setBackgroundColor(getContext().getResources().getColor(2131624096));
                break;
        }
        mViewHolder.tvDate.setText(date);

        String location = attendanceDetail.getLocation();

        // Location is hidden for null or empty text and made visible otherwise, since a recycled
        // view may have been hidden on an earlier bind.
        if (location == null || location.equals("")) {
            mViewHolder.tvLocation.setVisibility(View.GONE);
        } else {
            mViewHolder.tvLocation.setVisibility(View.VISIBLE);
            mViewHolder.tvLocation.setText(location);
        }

        // Types 1 and anything but 2 show the attendance group name, while type 2 puts the
        // person's name into the same tvGroupName view.
        if (this.type == 1) {
            bindGroupName(mViewHolder, attendanceDetail);
        } else {
            if (this.type == 2) {
                bindName(mViewHolder, attendanceDetail);
            } else {
                bindGroupName(mViewHolder, attendanceDetail);
            }
        }

        String remark = attendanceDetail.getRemark();
        if (TextUtils.isEmpty(remark)) {
            mViewHolder.tvRemark.setVisibility(View.GONE);
        } else {
            mViewHolder.tvRemark.setVisibility(View.VISIBLE);
            String remarkTitle = this.context.getString(2131297717);
            // Title and remark form one SpannableString, and the color span runs from index 3 to
            // the end. With a three-character title it therefore colors exactly the remark.
            SpannableString spRemarkTitle = new SpannableString(remarkTitle + remark);
            spRemarkTitle.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131623986)),
                    3, spRemarkTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewHolder.tvRemark.setText(spRemarkTitle);
        }

        String photoPath = attendanceDetail.getPhotoPath();
        if (TextUtils.isEmpty(photoPath)) {
            mViewHolder.ivPhoto.setVisibility(View.GONE);
        } else {
            mViewHolder.ivPhoto.setVisibility(View.VISIBLE);
            mViewHolder.ivPhoto.setTag(photoPath);
            mViewHolder.ivPhoto.setOnClickListener(this);
        }

        return view;
    }

    /**
     * The group name is shown only when attend card status equals "T" ignoring case and the group
     * name is non-empty. Every other case hides the view.
     */
    private void bindGroupName(ViewHolder mViewHolder, AttendanceDetail attendanceDetail) {
        if (!TextUtils.isEmpty(attendanceDetail.getAttendCardStatus()) &&
                "T".equalsIgnoreCase(attendanceDetail.getAttendCardStatus())) {

            if (!TextUtils.isEmpty(attendanceDetail.getAttendGroupName())) {
                mViewHolder.tvGroupName.setVisibility(View.VISIBLE);
                mViewHolder.tvGroupName.setText(attendanceDetail.getAttendGroupName());
            } else {
                mViewHolder.tvGroupName.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.tvGroupName.setVisibility(View.GONE);
        }
    }

    /**
     * Only the text is set, not visibility, so tvGroupName keeps whatever visibility the layout or
     * an earlier bind gave it.
     */
    private void bindName(ViewHolder mViewHolder, AttendanceDetail attendanceDetail) {
        mViewHolder.tvGroupName.setText(attendanceDetail.getName());
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every
     * getView.
     */
    private static class ViewHolder {
        public final LinearLayout root;
        final TextView tvDate;
        final TextView tvCheckType;
        final TextView tvLocation;
        final TextView tvGroupName;
        final TextView tvRemark;
        final ImageView ivDelete;
        ImageView ivPhoto;

        /**
         * The parameters take remark before groupName, unlike the field order, and create passes
         * them in this parameter order.
         */
        private ViewHolder(LinearLayout root, TextView tvDate, TextView tvCheckType, TextView
                tvLocation, TextView tvRemark, TextView tvGroupName, ImageView ivDelete,
                           ImageView ivPhoto) {
            this.root = root;
            this.tvDate = tvDate;
            this.tvCheckType = tvCheckType;
            this.tvLocation = tvLocation;
            this.tvRemark = tvRemark;
            this.tvGroupName = tvGroupName;
            this.ivDelete = ivDelete;
            this.ivPhoto = ivPhoto;
        }

        /**
         * All ids are looked up under the given root. A missing id leaves a null field that fails
         * later when getView uses it.
         */
        public static ViewHolder create(LinearLayout rootView) {
            TextView date = (TextView) rootView.findViewById(R.id.tvDate);
            TextView checkType = (TextView) rootView.findViewById(R.id.tvCheckType);
            TextView location = (TextView) rootView.findViewById(R.id.tvLocation);
            TextView remark = (TextView) rootView.findViewById(R.id.tvRemark);
            TextView groupName = (TextView) rootView.findViewById(R.id.tvGroupName);
            ImageView delete = (ImageView) rootView.findViewById(R.id.ivDelete);
            ImageView photoPath = (ImageView) rootView.findViewById(R.id.ivPhoto);

            return new ViewHolder(rootView, date, checkType, location
                    , remark, groupName, delete, photoPath);
        }
    }

    public interface Callback {
        void onViewClick(View view);
    }

    /**
     * The delete icon and the photo both use this adapter as their listener, so each tap arrives
     * here and is passed to the callback unchanged.
     */
    @Override
    public void onClick(View v) {
        this.callback.onViewClick(v);
    }
}
