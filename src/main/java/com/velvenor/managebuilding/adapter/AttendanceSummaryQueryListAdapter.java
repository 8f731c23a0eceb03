/*
 * Shows attendance summary records as list rows. The base adapter gets the row value from
 * setLayoutId, builds holders with initHolder and calls initView for each row. initView casts the
 * holder to this class's ViewHolder and fills it in bindItem. Each row shows a status, content,
 * two date fields, a record type, and a line built from the staff name and hours.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.AttendanceSummaryQuery;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class AttendanceSummaryQueryListAdapter extends BaseButterKnifeAdapter<AttendanceSummaryQuery>
{

    public AttendanceSummaryQueryListAdapter(BaseVolleyActivity context, ArrayList<AttendanceSummaryQuery> list)
    {
        super(context, list);
    }

    @Override
    public boolean isEmpty()
    {
        // Always reports non-empty, whatever the list size, so the widget never treats this
        // adapter as empty.
        return false;
    }

    @Override
    protected int setLayoutId()
    {
        // Returned as-is to the base adapter.
        return 2130968628;
    }

    @Override
    protected void initView(AttendanceSummaryQuery item, BaseViewHolder holder, int position)
    {
        // The cast depends on the holder being one built by initHolder below.
        bindItem(item, (ViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder initHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected void bindItem(final AttendanceSummaryQuery item, final ViewHolder holder, final int position)
    {
        // Status text goes through MyUtils with the context, not a plain setText, so its display
        // is decided there.
        MyUtils.setStatusTextOnly(context, holder.mContentStatusTv, item.getDATA_STATUS());
        holder.mContentTwoTv.setText(item.getCOMMFIELD_CONTENT());
        holder.tvApplyTime.setText(item.getCOMMFIELD_DATE());
        // REG_DATE fills mContentThreeTv, while COMMFIELD_DATE fills tvApplyTime, so the two dates
        // stay in separate views.
        holder.mContentThreeTv.setText(item.getREG_DATE());
        holder.mTypeTv.setText(item.getRECORDTYPE());
        // Gives concatStrings the separator, the staff name, the separator again, the hours and
        // the hour unit, in that order.
        holder.mPersonNameTv.setText(MyStringUtil.concatStrings("  |  ", item.getREG_STAFF_NAME(), "  |  ",
                item.getHOURS(), "小时"));
    }

    protected class ViewHolder extends BaseViewHolder
    {

        @BindView(R.id.tv_status)
        TextView mContentStatusTv;
        @BindView(R.id.mContentTwoTv)
        TextView mContentTwoTv;
        @BindView(R.id.mContentThreeTv)
        TextView mContentThreeTv;
        @BindView(R.id.tv_type)
        TextView mTypeTv;
        @BindView(R.id.tv_person_name)
        TextView mPersonNameTv;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;

        ViewHolder(View view)
        {
            super(view);
        }
    }
}
