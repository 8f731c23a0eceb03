/*
 * Renders project summary records, one row per ProjectCollectContent, on top of
 * BaseButterKnifeAdapter. setLayoutId and initHolder give the base adapter the row layout and a
 * ViewHolder for it. initView forwards each item to bindContent, which fills the status, icon,
 * project name, kind and registration line. The activity passed in is kept as context for the
 * status styling call.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class ProjectComprehensiveQueryAdapter extends BaseButterKnifeAdapter<ProjectCollectOriginal.ProjectCollectContent> {
    private Context context;

    @Override
    protected void initView(ProjectCollectOriginal.ProjectCollectContent item, BaseViewHolder holder, int position) {
        bindContent(item, holder, position);
    }

    public ProjectComprehensiveQueryAdapter(BaseVolleyActivity activity, ArrayList<ProjectCollectOriginal.ProjectCollectContent> list) {
        super(activity, list);
        context = activity;
    }

    @Override
    protected int setLayoutId() {
        return 2130968760;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Always reports content, even for an empty list, so any isEmpty check (such as an AdapterView
     * deciding whether to show its empty view) treats this adapter as non-empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected void bindContent(ProjectCollectOriginal.ProjectCollectContent content, BaseViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        // setStatusText styles the label first. A status equal to "submit" (trimmed, any case)
        // then has its text replaced with the under-review label, so the override must come after
        // that call to be the text that stays.
        MyUtils.setStatusText(context, holder.tvPlanStatus, content.getDataStatus());
        if (MyStringUtil.equalsTrimmedIgnoreCase("submit", content.getDataStatus())) {
            holder.tvPlanStatus.setText("审核中");
        }
        // Every row gets the same icon drawable, whatever the item.
        holder.ivIcon.setImageResource(2130837775);
        holder.tvProject.setText(content.getProjectName());
        holder.tvProjectKind.setText(content.getProjectKindName());
        // The registration line is the staff name, a padded bar separator and the registration
        // date, passed in that order to concatStrings.
        holder.tvPerson.setText(MyStringUtil.concatStrings(new String[]{content.getRegStaffName(), "  |  ", content.getRegDate()}));
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(2131755265)
        ImageView ivIcon;
        @BindView(2131755572)
        TextView tvProject;
        @BindView(2131755365)
        TextView tvPlanStatus;
        @BindView(2131755663)
        TextView tvProjectKind;
        @BindView(2131755479)
        TextView tvPerson;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
