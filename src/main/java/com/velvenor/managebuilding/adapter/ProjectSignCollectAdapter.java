/*
 * Renders one row per project sign-in record on top of BaseButterKnifeAdapter, which receives the
 * row layout id and a holder factory from this class. Each initView call passes its record and
 * holder to bindProject. bindProject writes the staff name, project name, date and weekday into
 * the bound views. It also writes a sign-in line and a sign-out line, each with a time and a
 * place.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rSignInDataProject;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectSignCollectAdapter extends BaseButterKnifeAdapter<rSignInDataProject> {

    public ProjectSignCollectAdapter(BaseVolleyActivity activity, ArrayList<rSignInDataProject> list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_lv_project_sign_collect;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(rSignInDataProject data, BaseViewHolder holder, int position) {
        bindProject(data, holder, position);
    }

    @SuppressLint("SetTextI18n")
    protected void bindProject(rSignInDataProject project, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) (holder);
        // The swipe icon is hidden on every bind, so a recycled row never shows it in this list.
        viewHolder.mLlSwipe.setVisibility(View.GONE);

        viewHolder.mTvStaffName.setText(project.getStaffName());
        viewHolder.mTvProjectName.setText(project.getProjectName());
        // Joins recordDate, two spaces, the weekDay label and then the weekday value, with nothing
        // between label and value.
        viewHolder.mTvRecordDateWeekDay.setText(project.getRecordDate() + "  " + context.getString(R.string.weekDay) + project.getWeekDay());
        // Builds the sign-in line from the label, a colon, the parsed time reformatted as kk:mm,
        // four spaces and the place.
        viewHolder.mTvPsignInTimePlace.setText(
                MyStringUtil.concatStrings(
                        context.getString(R.string.signIn)
                        , context.getString(R.string.colon)
                        , MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(project.getPsignInTime()), "kk:mm"), "    "
                        , project.getPsignInPlace()));
        viewHolder.mTvPsignOutTimePlace.setText(MyStringUtil.concatStrings(
                context.getString(R.string.signOut)
                , context.getString(R.string.colon)
                , MyDateUtil.formatWithPatternSafe(
                        MyDateUtil.parseFlexible(project.getPsignOutTime()), "kk:mm")
                , "    "
                , project.getPsignOutPlace()));
    }

    /**
     * Returning false means an AdapterView never treats this list as empty, so an empty view set
     * on it is not shown even when there are no records.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor from the annotated ids, and throws
     * there if a view is missing.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_swipe)
        ImageView mLlSwipe;
        @BindView(R.id.tv_staff_name)
        TextView mTvStaffName;
        @BindView(R.id.tv_record_date_weekday)
        TextView mTvRecordDateWeekDay;
        @BindView(R.id.tv_project_name)
        TextView mTvProjectName;
        @BindView(R.id.tv_sin_in_attendance_summary)
        TextView mTvSinInAttendanceSummary;
        @BindView(R.id.tv_psign_in_timeplace)
        TextView mTvPsignInTimePlace;
        @BindView(R.id.tv_psign_out_timeplace)
        TextView mTvPsignOutTimePlace;
        @BindView(R.id.swipe)
        SwipeLayout mSwipe;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
