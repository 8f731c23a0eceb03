/*
 * Fills rows of eight title and content pairs for project summary records. The shared
 * ProjectCountContent decides which of the first seven pairs show: an empty value in it hides that
 * pair's group, and a non-empty value lets the row's own value through. The eighth pair, remark,
 * is always filled. Titles come from string resources and are set on every bind.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListAdapter;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.ui.ProjectCountContent;

import java.util.List;

public class ProjectCountListAdapter extends BaseListAdapter {
    /**
     * Criteria object shared by all rows; each of its seven checked fields being empty hides the
     * matching group.
     */
    private ProjectCountContent countContent;

    public ProjectCountListAdapter(Context context, List<ProjectCollectOriginal.ProjectCollectContent> data,
                                   ProjectCountContent countContent) {
        super(context, data);
        this.countContent = countContent;
    }

    @Override
    public void bindData(int position, ViewHolder viewHolder, Object item) {
        bindItem(position, viewHolder, (ProjectCollectOriginal.ProjectCollectContent) item);
    }

    /**
     * Hiding depends only on countContent, never on the row's own values, so every row hides the
     * same groups. A visible group shows the row's value, even if that value is empty.
     */
    public void bindItem(int position, ViewHolder holder, ProjectCollectOriginal.ProjectCollectContent content) {
        holder.mTitleOneTv.setText(R.string.projectKindName);
        if (TextUtils.isEmpty(countContent.getProjectKindName())) {
            holder.mHolderOneVg.setVisibility(View.GONE);
        } else {
            holder.mContentOneTv.setText(content.getProjectKindName());
        }
        holder.mTitleTwoTv.setText(R.string.stages);
        if (TextUtils.isEmpty(countContent.getStages())) {
            holder.mHolderTwoVg.setVisibility(View.GONE);
        } else {
            holder.mContentTwoTv.setText(content.getStages());
        }
        holder.mTitleThreeTv.setText(R.string.partaName);
        if (TextUtils.isEmpty(countContent.getPartaName())) {
            holder.mHolderThreeVg.setVisibility(View.GONE);
        } else {
            holder.mContentThreeTv.setText(content.getPartaName());
        }
        holder.mTitleFourTv.setText(R.string.pmName);
        if (TextUtils.isEmpty(countContent.getPmName())) {
            holder.mHolderFourVg.setVisibility(View.GONE);
        } else {
            holder.mContentFourTv.setText(content.getPmName());
        }
        holder.mTitleFiveTv.setText(R.string.requireDate);
        if (TextUtils.isEmpty(countContent.getRequireDate())) {
            holder.mHolderFiveVg.setVisibility(View.GONE);
        } else {
            holder.mContentFiveTv.setText(content.getRequireDate());
        }
        holder.mTitleSixTv.setText(R.string.projectSignDate);
        if (TextUtils.isEmpty(countContent.getProjectSignDate())) {
            holder.mHolderSixVg.setVisibility(View.GONE);
        } else {
            holder.mContentSixTv.setText(content.getProjectSignDate());
        }
        holder.mTitleSevenTv.setText(R.string.ifAcceptance);
        if (TextUtils.isEmpty(countContent.getIfAcceptance())) {
            holder.mHolderSevenVg.setVisibility(View.GONE);
        } else {
            // The acceptance flag maps "F" to the not-accepted label and "T" to the accepted
            // label. Any other value, null included, leaves the text as it was.
            if ("F".equals(content.getIfAcceptance())) {
                holder.mContentSevenTv.setText("未验收");
            } else if ("T".equals(content.getIfAcceptance())) {
                holder.mContentSevenTv.setText("已验收");
            }
        }
        // Remark is not checked against countContent and is set for every row.
        holder.mTitleEightTv.setText(R.string.remark);
        holder.mContentEightTv.setText(content.getRemark());
    }
}
