/*
 * Shows a list of RProjectListMain projects, one row per item, on top of BaseButterKnifeAdapter.
 * The base adapter asks initHolder for a ViewHolder, whose constructor binds its three text views
 * through ButterKnife. It then calls initView for each row, which casts the item and passes it to
 * bindProjectView to fill the name, remark and acceptance date.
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

public class HomeProjectAdapter extends BaseButterKnifeAdapter {
    public HomeProjectAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return 2130968685;
    }


    @Override
    protected void initView(Object entity, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        bindProjectView((RProjectListMain) entity, holder, position);
    }

    @Override
    protected BaseButterKnifeAdapter<RProjectListMain>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindProjectView(RProjectListMain project, BaseButterKnifeAdapter<RProjectListMain>.BaseViewHolder h, int position) {
        // The cast relies on initHolder having built the holder as this ViewHolder.
        ViewHolder holder = (ViewHolder) h;
        holder.tvProject.setText(project.getProjectName());
        // The remark is passed as the format argument of a string resource rather than set on the
        // view directly.
        holder.mTvRemark.setText(context.getString(2131296575, project.getRemark()));
        // Example: a null or empty acceptance date, as judged by MyStringUtil.isEmptyOrNullText,
        // hides the date view with GONE. Both branches set visibility, so a recycled row is reset
        // on every bind.
        holder.mTvAcceptanceDate.setVisibility(MyStringUtil.isEmptyOrNullText(project.getAcceptanceDate()) ? View.GONE : View.VISIBLE);
        holder.mTvAcceptanceDate.setText(context.getString(2131296573, project.getAcceptanceDate()));
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<RProjectListMain>.BaseViewHolder {
        @BindView(R.id.tv_project)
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
