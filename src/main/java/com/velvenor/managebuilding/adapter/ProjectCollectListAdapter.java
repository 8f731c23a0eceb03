/*
 * Fills the four title/content pairs of a BaseListAdapter row with a collected project's name,
 * current stage, warranty days left and manager. bindData casts each item to
 * ProjectCollectOriginal.ProjectCollectContent and passes it to bindContent, where the third value
 * is chosen by acceptance status first and then by the sign of the leave-days string.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;

import java.util.List;

public class ProjectCollectListAdapter extends BaseListAdapter {
    public ProjectCollectListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void bindData(int position, ViewHolder tempHolder, Object item) {

        bindContent(position, tempHolder, (ProjectCollectOriginal.ProjectCollectContent) item);
    }

    public void bindContent(int position, ViewHolder holder, ProjectCollectOriginal
            .ProjectCollectContent collect) {
        holder.mTitleOneTv.setText(R.string.project_name);
        holder.mContentOneTv.setText(collect.getProjectName());
        holder.mTitleTwoTv.setText(R.string.current_stage);
        holder.mContentTwoTv.setText(collect.getStages());
        holder.mTitleThreeTv.setText(R.string.leave_of_warranty_period);
        // Acceptance wins over the day count: ifAcceptance "T" shows "已验收" whatever the days are.
        if ("T".equals(collect.getIfAcceptance())) {

            holder.mContentThreeTv.setText("已验收");
        } else if (!TextUtils.isEmpty(collect.getProjectLeaveDays())) {

            // The days string is parsed as an int: "-3" shows "已到期", while "0" or "12" is shown as
            // is.
            if (Integer.parseInt(collect.getProjectLeaveDays()) < 0) {
                holder.mContentThreeTv.setText("已到期");
            } else {
                holder.mContentThreeTv.setText(collect.getProjectLeaveDays());
            }
        } else {
            holder.mContentThreeTv.setText("");
        }
        // Red is applied in every branch, including the blank one.
        holder.mContentThreeTv.setTextColor(getContext().getResources().getColor(R.color.color_red));
        holder.mTitleFourTv.setText(R.string.manager);
        holder.mContentFourTv.setText(collect.getPmName());
    }
}
