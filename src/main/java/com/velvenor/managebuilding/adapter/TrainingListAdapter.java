/*
 * Shows training plans as list rows with subject, speaker, description, site and time range, and
 * enrol or no-enrol buttons that report clicks through CallBack. initView hands each row to
 * bindHolder, which copies the plan's fields into the holder's views; those fields are filled from
 * the layout by the @BindView annotations. Whether the buttons or a status label show depends on
 * whether the plan has ended and on its ifSign flag.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RTrainPlanPublishMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Date;

public class TrainingListAdapter extends BaseButterKnifeAdapter<RTrainPlanPublishMain> {

    /**
     * Receives button clicks and must be non-null by the time a button is clicked, because the
     * listeners call it directly.
     */
    private CallBack callBack;

    @Override
    protected void initView(RTrainPlanPublishMain object, BaseViewHolder holder, int position) {
        bindHolder(object, holder, position);
    }

    public interface CallBack {
        void onEnroll(RTrainPlanPublishMain plan);

        void onNoEnroll(RTrainPlanPublishMain plan);
    }

    public TrainingListAdapter(BaseVolleyActivity activity, ArrayList<RTrainPlanPublishMain>
            list, CallBack callBack) {
        super(activity, list);
        this.callBack = callBack;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.list_item_training;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<RTrainPlanPublishMain>.BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_training_subject)
        TextView tvTrainSubject;
        @BindView(R.id.bt_enrolment)
        TextView btEnrolment;
        @BindView(R.id.bt_no_enrolment)
        TextView btNoEnrolment;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_training_desc)
        TextView tvTrainDesc;
        @BindView(R.id.tv_training_site)
        TextView tvTrainSite;
        @BindView(R.id.tv_training_time)
        TextView tvTrainTime;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Sets every text field, then picks the visible controls. Example: a plan whose end time is
     * before now hides both buttons and shows tvStatus. A plan not yet ended with ifSign "0" shows
     * only the enrol button and one icon, and any other ifSign shows only the no-enrol button and
     * the other icon.
     */
    protected void bindHolder(final RTrainPlanPublishMain plan, BaseViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        holder.tvTrainSubject.setText(plan.getTrainSubject());
        holder.tvTeacherName.setText(MyStringUtil.concatStrings(new String[]{"主讲人：", plan.getTeacherName()}));
        holder.tvTrainDesc.setText(plan.getTrainDesc());
        holder.tvTrainSite.setText(plan.getTrainSite());
        holder.tvTrainTime.setText(MyStringUtil.concatStrings(new String[]{plan.getBeginTime(), " ～ ", plan.getEndTime()}));


        // Now is turned into a date-time string because isBefore compares it with the end time,
        // which is also a string.
        String currentTime = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss");

        // On an ended plan the icon is not set here, so the row keeps whatever icon it last had.
        if (MyDateUtil.isBefore(plan.getEndTime(), currentTime)) {
            holder.btEnrolment.setVisibility(View.GONE);
            holder.btNoEnrolment.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
            if (MyStringUtil.equalsTrimmed(plan.getIfSign(), "0")) {
                holder.btEnrolment.setVisibility(View.VISIBLE);
                holder.btNoEnrolment.setVisibility(View.GONE);
                holder.ivIcon.setImageResource(R.drawable.ic_train_36);
            } else {
                holder.btEnrolment.setVisibility(View.GONE);
                holder.btNoEnrolment.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.drawable.ic_train);
            }
        }

        // Listeners are set again on each bind so they carry this row's plan, even when a hidden
        // button cannot be clicked.
        holder.btEnrolment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onEnroll(plan);
            }
        });

        holder.btNoEnrolment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onNoEnroll(plan);
            }
        });
    }

}
