/*
 * Shows attendance totals per staff member for a date range. initView casts each row object to
 * AttendanceCount and passes it to bindData, which writes the name, the range and five labelled
 * counts into ViewHolder. The holder's views are bound by @BindView ids, and initHolder wraps each
 * row view in a new holder.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.AttendanceCount;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class AttendanceCountListAdapter extends BaseButterKnifeAdapter {
    /**
     * The holder must come from this adapter's initHolder, because it is cast to ViewHolder
     * unchecked.
     */
    protected void bindData(AttendanceCount item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(item.getStaffName());
        // The range is begin date, " ~ " and end date joined in order, so begin A and end B show
        // as "A ~ B".
        viewHolder.tvTime.setText(MyStringUtil.concatStrings(new String[]{item.getBeginDate(), " ~ ", item.getEndDate()}));
        // Each count line is a fixed label followed by the value, with "0" passed to
        // MyStringUtil.ifEmptyUse as the fallback. If that fallback is used for the on-position
        // hours, the line reads "在岗：0".
        viewHolder.tvOnPositionHours.setText(MyStringUtil.concatStrings(new String[]{"在岗：", MyStringUtil.ifEmptyUse(item.getOnPositionHours(), "0")}));
        viewHolder.tvOverTimeHours.setText(MyStringUtil.concatStrings(new String[]{"加班：", MyStringUtil.ifEmptyUse(item.getOverTimeHours(), "0")}));
        viewHolder.tvHolyHours.setText(MyStringUtil.concatStrings(new String[]{"请假：", MyStringUtil.ifEmptyUse(item.getHolyHours(), "0")}));
        viewHolder.tvLateTimes.setText(MyStringUtil.concatStrings(new String[]{"迟到：", MyStringUtil.ifEmptyUse(item.getLateTimes(), "0")}));
        viewHolder.tvEarlierTimes.setText(MyStringUtil.concatStrings(new String[]{"早退：", MyStringUtil.ifEmptyUse(item.getEarlierTimes(), "0")}));
    }

    class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvOnPositionHours)
        TextView tvOnPositionHours;
        @BindView(R.id.tvOverTimeHours)
        TextView tvOverTimeHours;
        @BindView(R.id.tvHolyHours)
        TextView tvHolyHours;
        @BindView(R.id.tvLateTimes)
        TextView tvLateTimes;
        @BindView(R.id.tvEarlierTimes)
        TextView tvEarlierTimes;

        ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Objects in data must be AttendanceCount, or the cast throws ClassCastException.
     */
    @Override
    protected void initView(Object object, BaseViewHolder holder, int position) {
        AttendanceCount item = (AttendanceCount) object;
        bindData(item, holder, position);
    }

    public AttendanceCountListAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
    }

    @Override
    protected int setLayoutId() {
        return 2130968690;
    }

    @Override
    protected BaseButterKnifeAdapter.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Always reports non-empty, whatever the size of data.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
