/*
 * Fills recommended-project rows of a BaseButterKnifeAdapter list from RProjectStore entries.
 * setLayoutId names the row layout, initHolder wraps an inflated row in a ViewHolder whose
 * annotated views ButterKnife binds, and initView forwards each entry to bindProjectItem.
 * bindProjectItem writes the entry's name, requirement, package number, allocation state and
 * auto-check info into that holder's views.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class RecommendProjectAdapter extends BaseButterKnifeAdapter<RProjectStore> {
    public RecommendProjectAdapter(BaseVolleyActivity context, ArrayList list) {
        super(context, list);
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_rv_recommend;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(RProjectStore object, BaseViewHolder viewHolder, int position) {
        bindProjectItem(object, viewHolder, position);
    }

    @SuppressLint("SetTextI18n")
    protected void bindProjectItem(RProjectStore project, BaseViewHolder viewHolder, int position) {
        // The cast holds because initHolder here returns this adapter's ViewHolder; a holder built
        // elsewhere would throw ClassCastException.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvProjectName.setText(project.getProjectName());
        holder.mTvProjectRequire.setText(project.getProjectRequire());
        // The package number is formatted into the rProject_packageNo string resource, so the
        // wording around it comes from resources.
        holder.mTvPackageNo.setText(context.getString(R.string.rProject_packageNo, project.getPackageNo()));
        // Checked projects show the allocated label; unchecked ones get an empty string, which
        // also clears text a recycled row may still carry.
        holder.mTvPlanStatus.setText(project.isChecked() ? context.getString(R.string.rInappPlan_allocated) : "");
        // The auto-check line is hidden when MyStringUtil.isEmptyOrNullText reports its text
        // blank, so such rows take no space; the text is still set just after.
        holder.mTvAutoCheckInfo.setVisibility(MyStringUtil.isEmptyOrNullText(project.getAutoCheckInfo()) ? View.GONE : View.VISIBLE);
        holder.mTvAutoCheckInfo.setText(project.getAutoCheckInfo());
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<RProjectStore>.BaseViewHolder {
        @BindView(R.id.tvProjectName)
        TextView mTvProjectName;
        @BindView(R.id.tvPlanStatus)
        TextView mTvPlanStatus;
        @BindView(R.id.tvProjectRequire)
        TextView mTvProjectRequire;
        @BindView(R.id.tvPackageNo)
        TextView mTvPackageNo;
        @BindView(R.id.tvAutoCheckInfo)
        TextView mTvAutoCheckInfo;

        ViewHolder(View v) {

            super(v);
            // Binding in the constructor means every holder has its five views set before
            // bindProjectItem first touches them.
            ButterKnife.bind(this, v);
        }
    }
}
