/*
 * Shows ongoing projects as list rows. Each row holds the project name, a remark formatted through
 * a string resource, and an acceptance-date line that is visible only when the project has a sign
 * date. initHolder binds the three text views, and initView fills them for each project.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class OnGoingProjectAdapter extends BaseButterKnifeAdapter<RProjectListMain> {
    @Override
    protected int setLayoutId() {
        return R.layout.list_item_on_going_project;
    }

    public OnGoingProjectAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
        // This class declares no context field, so the context assigned here is inherited from the
        // base class. initView reads it for string formatting.
        this.context = context;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected void initView(RProjectListMain contain, BaseViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvProject.setText(contain.getProjectName());
        // The remark is inserted into the hint_info format string, so the row shows surrounding
        // resource text even when the remark is empty.
        mHolder.mTvRemark.setText(context.getString(R.string.hint_info, contain.getRemark()));
        // Visibility is set both ways on every bind. A holder that was used before for a project
        // without a date must show the line again for a project that has one.
        mHolder.mTvAcceptanceDate.setVisibility(MyStringUtil.isEmptyOrNullText(contain.getProjectSignDate()) ? View.GONE : View.VISIBLE);
        // The text is filled even when the line is hidden. It is simply not visible then.
        mHolder.mTvAcceptanceDate.setText(context.getString(R.string.accept_date_info, contain.getProjectSignDate()));
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvProject)
        TextView tvProject;
        @BindView(R.id.mTvRemark)
        TextView mTvRemark;
        @BindView(R.id.mTvAcceptanceDate)
        TextView mTvAcceptanceDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
