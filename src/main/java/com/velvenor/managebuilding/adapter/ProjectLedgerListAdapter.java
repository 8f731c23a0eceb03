/*
 * Fills ledger list rows from ProjectCollectContent items. bindItem styles the status label from
 * the item's data status, replaces the label text for submitted items, sets the same icon on every
 * row, and shows project name, project kind, and staff name with date. The holder binds its own
 * views when it is built.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

/**
 * 内容:工程登账适配器
 */
public class ProjectLedgerListAdapter extends BaseButterKnifeAdapter<ProjectCollectOriginal.ProjectCollectContent> {
    /**
     * The same activity given to the base class, kept as a Context for the status styling in
     * bindItem.
     */
    private Context hostContext;

    @Override
    protected void initView(ProjectCollectOriginal.ProjectCollectContent item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    public ProjectLedgerListAdapter(BaseVolleyActivity context, ArrayList<ProjectCollectOriginal.ProjectCollectContent> data) {
        super(context, data);
        this.hostContext = context;
    }

    @Override
    protected int setLayoutId() {
        return 2130968760;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(ProjectCollectOriginal.ProjectCollectContent item, BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // Status styling comes first, so the submit case below replaces only the text and keeps
        // the rest of the styling from setStatusText.
        MyUtils.setStatusText(hostContext, holder.tvPlanStatus, item.getDataStatus());
        // When equalsTrimmed matches the data status against "submit", the label reads 审核中 instead
        // of the text setStatusText wrote.
        if(MyStringUtil.equalsTrimmed("submit", item.getDataStatus()))
            holder.tvPlanStatus.setText("审核中");

        holder.ivIcon.setImageResource(2130837775);

        holder.tvProject.setText(item.getProjectName());
        holder.tvProjectKind.setText(item.getProjectKindName());
        // Joins staff name and registration date with "  |  ", for example "N  |  D" for values N
        // and D.
        holder.tvPerson.setText(MyStringUtil.concatStrings(new String[]{item.getRegStaffName(), "  |  ", item.getRegDate()}));
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<ProjectCollectOriginal.ProjectCollectContent>.BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_plan_status)
        TextView tvPlanStatus;
        @BindView(R.id.tv_project_kind)
        TextView tvProjectKind;
        @BindView(R.id.tv_person)
        TextView tvPerson;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets the view fields as soon as initHolder builds the
            // holder, before the first bindItem call.
            ButterKnife.bind(this, view);
        }
    }
}
