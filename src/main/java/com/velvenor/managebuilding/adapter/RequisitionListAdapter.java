/*
 * Shows RequisitionSimpleOriginal entries as rows of a BaseButterKnifeAdapter list. initHolder
 * wraps each inflated row in a ViewHolder, and initView passes each entry to bindRequisitionItem.
 * bindRequisitionItem fills the type, person and date, status, title and a third line. The attend
 * type chooses what that third line shows and when it is hidden.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RequisitionSimpleOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class RequisitionListAdapter extends BaseButterKnifeAdapter<RequisitionSimpleOriginal> {
    public RequisitionListAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_requisition_list;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void initView(RequisitionSimpleOriginal object, BaseViewHolder viewHolder, int position) {
        bindRequisitionItem(object, viewHolder, position);
    }

    protected void bindRequisitionItem(RequisitionSimpleOriginal requisition, BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTypeTv.setText(requisition.getAttendTypeName());
        // Staff name and registration date go to MyStringUtil.concatStrings with a spaced bar
        // before each of them.
        holder.mPersonNameTv.setText(MyStringUtil.concatStrings("  |  ", requisition.getRegStaffName(), "  |  ",
                requisition.getRegDate()));
        // MyUtils.setStatusTextOnly fills the status view from the data status code.
        MyUtils.setStatusTextOnly(context, holder.mContentStatusTv, requisition.getDataStatus());
        holder.mContentTwoTv.setText(requisition.getTitle());
        // The comparisons ignore case, so "UNPUNCH" takes the same branch as "unpunch"; a null
        // attendType falls to the last branch.
        String attendType = requisition.getAttendType();
        if ("unpunch".equalsIgnoreCase(attendType)) {
            // Missed-punch entries show the out-card label followed by the actual start time.
            holder.mContentThreeTv.setText(MyStringUtil.concatStrings(context.getString(R.string.adapter_outCardTime),
                    requisition.getActSTime()));
            // The line hides when the start time is blank, even though the label text is still
            // set.
            holder.mContentThreeTv.setVisibility(MyStringUtil.isEmptyOrNullText(requisition.getActSTime()) ? View.GONE : View.VISIBLE);
        } else if ("usableExchange".equalsIgnoreCase(attendType)) {
            // Exchange entries show the holiday kind, a full-width colon, then the day count with
            // a day suffix; for example, kind K and days "2" become K, colon, "2" and the suffix.
            holder.mContentThreeTv.setText(MyStringUtil.concatStrings(requisition.getHolyKindName(), "：",
                    requisition.getHolyDays() + "天"));
            // Either an empty kind or an empty day count hides the whole line.
            holder.mContentThreeTv.setVisibility(TextUtils.isEmpty(requisition.getHolyKindName())
                    || TextUtils.isEmpty(requisition.getHolyDays()) ? View.GONE : View.VISIBLE);
        } else {
            // All other types show start and end time joined by a spaced "to" separator.
            holder.mContentThreeTv.setText(MyStringUtil.concatStrings(requisition.getActSTime(), "  至  ",
                    requisition.getActETime()));
            // The line hides only when both times are empty, so a range with one side still shows.
            holder.mContentThreeTv.setVisibility((TextUtils.isEmpty(requisition.getActSTime())
                    && TextUtils.isEmpty(requisition.getActETime())) ? View.GONE : View.VISIBLE);
        }
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvContentStatus)
        TextView mContentStatusTv;
        @BindView(R.id.tvContentTwo)
        TextView mContentTwoTv;
        @BindView(R.id.tvContentThree)
        TextView mContentThreeTv;
        @BindView(R.id.tvType)
        TextView mTypeTv;
        @BindView(R.id.tvPersonName)
        TextView mPersonNameTv;
        @BindView(R.id.tvApplyTime)
        TextView tvApplyTime;

        ViewHolder(View contentView) {
            super(contentView);
            // The apply-time view is hidden once per holder. bindRequisitionItem never shows it
            // again, so it stays hidden for every row, recycled or not.
            tvApplyTime.setVisibility(View.GONE);
        }
    }
}
