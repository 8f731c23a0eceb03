/*
 * Renders ProjectCollectOriginal.ProjectCollectContent items as rows with project name, kind, a
 * staff-and-date-range line, work type, a count and a distance. initView casts each item and
 * bindData fills the ViewHolder. It always hides plan status, and it hides kind, work type and
 * count when their text is empty. The distance is parsed, its sign picks the visibility and its
 * size picks the unit.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProjectInfoFindWorkListAdapter extends BaseButterKnifeAdapter {

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder viewHolder, int position) {
        bindData((ProjectCollectOriginal.ProjectCollectContent) item, viewHolder, position);
    }

    public ProjectInfoFindWorkListAdapter(BaseVolleyActivity context, ArrayList datas) {
        super(context, datas);
    }

    /**
     * Always false, even with no items, so an AdapterView using this adapter never switches to its
     * empty view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return 2130968761;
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
        holder.tvProjectKind.setVisibility(TextUtils.isEmpty(content.getProjectKindName()) ? View.GONE : View.VISIBLE);
        // The five parts are staff name, separator, begin date, a tilde and require date, in that
        // order.
        holder.tvPerson.setText(MyStringUtil.concatStrings(content.getRegStaffName(), "  |  ", content.getBeginWorkDate(), "~", content.getRequireDate()));
        holder.tvWorktype.setText(content.getWorkTypeName());
        holder.tvWorktype.setVisibility(TextUtils.isEmpty(content.getWorkTypeName()) ? View.GONE : View.VISIBLE);
        // The label is set before the visibility check, so an empty count still gets the label
        // text but is then hidden.
        holder.tvMumber.setText("招聘数量：" + content.getCont());
        holder.tvMumber.setVisibility(TextUtils.isEmpty(content.getCont()) ? View.GONE : View.VISIBLE);
        // The distance text ("0" when empty) must be numeric, because Double.parseDouble throws a
        // NumberFormatException otherwise.
        double juli = Double.parseDouble(MyStringUtil.toStringOr(content.getJuli(), "0"));
        if (juli > 0) {
            holder.tvJuli.setVisibility(View.VISIBLE);
        } else {
            holder.tvJuli.setVisibility(View.GONE);
        }
        // Above 500 the value is divided by 1000 and shown in km, otherwise it is shown as is in
        // m. For example, 1234 becomes 1.234 and prints as 1.23 km, while exactly 500 stays 500.00
        // m.
        if (juli > 500) {
            // The pattern #.00 always prints two decimals and no required integer digit, so 0.5
            // prints as .50 m and 501 becomes .50 km.
            DecimalFormat df = new DecimalFormat("#.00");
            String distanceText = df.format(juli / 1000);
            holder.tvJuli.setText("距离：" + distanceText + "km");
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            String distanceText = df.format(juli);
            holder.tvJuli.setText("距离：" + distanceText + "m");
        }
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
        @BindView(R.id.tvWorktype)
        TextView tvWorktype;
        @BindView(R.id.tvMumber)
        TextView tvMumber;
        @BindView(R.id.tvJuli)
        TextView tvJuli;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
