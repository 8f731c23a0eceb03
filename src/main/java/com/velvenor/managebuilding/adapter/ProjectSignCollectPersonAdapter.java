/*
 * Renders one row per staff member's project attendance record: the staff name, the project name
 * and a formatted count of normal attendance cards. initView delegates to bindPerson. bindPerson
 * casts the holder to this class's ViewHolder, whose fields ButterKnife fills when it is
 * constructed.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rSignInStaffProject;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectSignCollectPersonAdapter extends BaseButterKnifeAdapter<rSignInStaffProject> {

    public ProjectSignCollectPersonAdapter(BaseVolleyActivity activity, ArrayList<rSignInStaffProject> dates) {
        super(activity, dates);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_lv_project_sign_collect_person;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void initView(rSignInStaffProject data, BaseViewHolder holder, int position) {
        bindPerson(data, holder, position);
    }

    protected void bindPerson(rSignInStaffProject person, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) (holder);
        // getAttendCard goes through ifEmptyUse with "0" as the fallback. The result fills the
        // placeholder of the normlaAttendenceCard string through getString's format arguments.
        String ifEmptyUse = MyStringUtil.ifEmptyUse(person.getAttendCard(),"0");
        viewHolder.mTvStaffName.setText(person.getStaffName());
        viewHolder.mTvProjectName.setText(person.getProjectName());
        viewHolder.mTvAttendCard.setText(context.getString(R.string.normlaAttendenceCard,ifEmptyUse));
    }

    /**
     * Returns false even for an empty list, so the list's empty view is never shown.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_staff_name)
        TextView mTvStaffName;
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_attend_card)
        TextView mTvAttendCard;

        /**
         * ButterKnife.bind fills all three fields before any bindPerson call reads them.
         */
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
