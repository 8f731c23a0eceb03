/*
 * Turns a list of RProjectStore records into list rows. The base adapter is built from the
 * activity and list, takes its row layout from setLayoutId and its holder from initHolder, and
 * initView hands each record, holder and position to bindProjectView. bindProjectView writes one
 * record into the five views the holder binds: the status name and colour, the project name, the
 * parta name (hidden when empty), and a staff-and-date line.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class PotentialProjectListAdapter extends BaseButterKnifeAdapter<RProjectStore> {

    @Override
    protected void initView(RProjectStore rProjectStore, BaseViewHolder baseViewHolder, int position) {
        bindProjectView(rProjectStore, baseViewHolder, position);
    }

    public PotentialProjectListAdapter(BaseVolleyActivity activity, ArrayList<RProjectStore> orders) {
        super(activity, orders);
    }

    @Override
    protected int setLayoutId() {
        // The layout is given as a fixed numeric resource id; whatever it inflates must contain
        // all five ids the ViewHolder binds.
        return 2130968760;
    }

    @Override
    protected BaseButterKnifeAdapter<RProjectStore>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindProjectView(RProjectStore store, BaseButterKnifeAdapter<RProjectStore>.BaseViewHolder holder, int position) {
        ViewHolder viewHolder;
        // The cast holds only because initHolder always returns this ViewHolder type.
        viewHolder = (ViewHolder) holder;

        viewHolder.tvPlanStatus.setText(store.getProjectStatusName());
        // The text is the status name, but the colour is looked up from the status code, so both
        // fields must describe the same status.
        viewHolder.tvPlanStatus.setTextColor(DataStatus.getDataStatusColor(context,store.getProjectStatus()));
        viewHolder.ivIcon.setImageResource(2130837775);
        viewHolder.tvProject.setText(store.getProjectName());
        viewHolder.tvProjectKind.setText(store.getPartaName());
        // Visibility is set in both directions on every bind, so a reused holder cannot keep a
        // stale state; a null or empty parta name hides the view.
        viewHolder.tvProjectKind.setVisibility(TextUtils.isEmpty(store.getPartaName()) ? View.GONE : View.VISIBLE);
        // The staff name and the registration date are joined with a space-padded bar. The date is
        // parsed and then reformatted to the yyyy-MM-dd pattern.
        viewHolder.tvPerson.setText(MyStringUtil.concatStrings(store.getRegStaffName(),"  |  ",
                MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(store.getRegDate()),"yyyy-MM-dd")));

    }

    class ViewHolder extends BaseButterKnifeAdapter<RProjectStore>.BaseViewHolder {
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

        /**
         * Binding happens once, here, so every later bind only writes into fields that are already
         * set.
         */
        protected ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
