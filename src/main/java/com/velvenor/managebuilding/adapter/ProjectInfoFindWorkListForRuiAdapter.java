/*
 * Shows ProjectCollectContent items as rows with an icon, project name, optional kind and a
 * staff-and-date line, with the plan-status view always hidden. initView casts each item and
 * bindData fills the holder created by initHolder. It matches ProjectInfoListAdapter except for
 * its layout id and its use of the registering staff name on the person line.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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

import java.util.ArrayList;

public class ProjectInfoFindWorkListForRuiAdapter extends BaseButterKnifeAdapter {

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder viewHolder, int position) {
        // Every element of the list passed to the constructor must be a ProjectCollectContent, or
        // this cast throws ClassCastException.
        bindData((ProjectCollectOriginal.ProjectCollectContent) item, viewHolder, position);
    }

    public ProjectInfoFindWorkListForRuiAdapter(BaseVolleyActivity context, ArrayList datas) {
        super(context, datas);
    }

    @Override
    public boolean isEmpty() {
        // Returns false for any list size, so an AdapterView never shows its empty view for this
        // adapter.
        return false;
    }

    @Override
    protected int setLayoutId() {
        return 2130968762;
    }

    @Override
    protected BaseButterKnifeAdapter.BaseViewHolder initHolder(View view) {
        return new ViewHolder((view));
    }

    @SuppressLint("SetTextI18n")
    protected void bindData(ProjectCollectOriginal.ProjectCollectContent content, BaseButterKnifeAdapter.BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.tvPlanStatus.setVisibility(View.GONE);
        holder.ivIcon.setImageResource(2130837775);
        holder.tvProject.setText(content.getProjectName());
        holder.tvProjectKind.setText(content.getProjectKindName());
        // Recycled rows keep their old visibility, so it is reset on every bind: an empty or null
        // kind hides the view.
        holder.tvProjectKind.setVisibility(TextUtils.isEmpty(content.getProjectKindName()) ? View.GONE : View.VISIBLE);
        holder.tvPerson.setText(MyStringUtil.concatStrings(content.getRegStaffName(), "  |  ", content.getRegDate()));
    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvProject)
        TextView tvProject;
        @BindView(R.id.tvPlanStatus)
        TextView tvPlanStatus;
        @BindView(R.id.tvProjectKind)
        TextView tvProjectKind;
        @BindView(R.id.tvPerson)
        TextView tvPerson;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
