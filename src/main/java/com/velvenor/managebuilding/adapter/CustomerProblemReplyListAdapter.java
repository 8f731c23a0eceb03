/*
 * Shows replies to a customer problem through the holder's three title and content views. bindData
 * casts each item to CustomerProblemReply. bindReply then sets fixed labels for staff, date and
 * content, fills in the values, and turns the first title and value black.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.graphics.Color;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.entity.CustomerProblemReply;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.List;

public class CustomerProblemReplyListAdapter extends BaseListAdapter {

    /**
     * The list is raw-typed; every element must be a CustomerProblemReply or bindData throws.
     */
    public CustomerProblemReplyListAdapter(Context context, List entityList) {
        super(context, entityList);
    }

    @Override
    public void bindData(int position, ViewHolder holder, Object item) {
        bindReply(position, holder, (CustomerProblemReply) item);
    }

    public void bindReply(int position, ViewHolder holder, CustomerProblemReply reply) {
        holder.mTitleOneTv.setText(R.string.customer_problem_reply_staff);
        holder.mTitleTwoTv.setText(R.string.customer_problem_reply_date);
        holder.mTitleThreeTv.setText(R.string.customer_problem_reply_content);
        holder.mContentOneTv.setText(reply.getRegStaffName());
        // The reply date is parsed as a date-time and reformatted as a date only.
        holder.mContentTwoTv.setText(MyDateUtil.formatDate(MyDateUtil.parseDateTime(reply.getRegDate())));
        holder.mContentThreeTv.setText(reply.getReplayContent());
        holder.mTitleOneTv.setTextColor(Color.BLACK);
        holder.mContentOneTv.setTextColor(Color.BLACK);
    }
}
