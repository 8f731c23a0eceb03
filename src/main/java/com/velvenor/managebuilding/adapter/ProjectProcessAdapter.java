/*
 * Binds each project stage of a progress list into a row. A row shows the stage name, a completion
 * percent with a bar, planned dates, people, a coloured status, a countdown or overdue label, and
 * a nested list of process details. initView passes each item to bindView, which derives every
 * value from the ProjectProgressSuper and wires three kinds of click. The file link opens
 * ProjectProcessFileListActivity for the stage id. The postpone link opens
 * BusinessRecordListActivity with recordKey. Each detail row reports to the Callback. The
 * countdown is chosen by the status text and compares plan dates with today formatted as
 * yyyy-MM-dd. The detail rows are rebuilt from scratch on every bind.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal.ProjectProgressSuper;
import com.velvenor.managebuilding.ui.BusinessRecordListActivity;
import com.velvenor.managebuilding.ui.ProjectProcessFileListActivity;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings("deprecation") public class ProjectProcessAdapter extends
        BaseButterKnifeAdapter<ProjectProgressSuper> {

    private final boolean editable;
    /**
     * May be null; detail clicks are then ignored.
     */
    private Callback listener;
    /**
     * Read when the postpone link is clicked, not at bind time, so setRecordKey changes what the
     * next click sends without rebinding any row.
     */
    private String recordKey;

    public ProjectProcessAdapter(BaseVolleyActivity context, ArrayList<ProjectProgressSuper>
            list, Callback listener, boolean editable, String recordKey) {
        super(context, list);
        this.listener = listener;
        this.editable = editable;
        this.recordKey = recordKey;
    }

    @Override protected int setLayoutId() {
        return R.layout.procedure_item_wisdom;
    }

    @Override protected BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder initHolder
            (View convertView) {
        return new ViewHolder(convertView);
    }

    @SuppressLint("NewApi") @Override protected void initView(ProjectProgressSuper item, BaseViewHolder holder,
            int position) {
        bindView(item, holder, position);
    }

    @SuppressLint("NewApi") protected void bindView(final ProjectProgressSuper
            progress, BaseViewHolder baseViewHolder, int position) {

        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mTvStageName.setText(MyStringUtil.concatStrings(progress.getOrderNo(), ". ",
                progress.getStageName()));

        // Ext1 is parsed as a fraction, with 0 as the fallback. BigDecimal keeps the ×100 exact:
        // 0.07 gives 7.0 rather than the double result 7.000000000000001. The text shows the
        // decimal value (7.0%), while the bar gets it cut to an int, so 12.9 sets the bar to 12.
        double percent = BigDecimal.valueOf(MyStringUtil.parseDoubleOr(progress.getExt1(), 0D))
                .multiply(BigDecimal.valueOf(100)).doubleValue();
        viewHolder.mTvExt1.setText(MyStringUtil.concatStrings(percent + "", "%"));
        viewHolder.mPbExt1.setProgress((int) percent);
        viewHolder.mTvPlanSTimePlanETime.setText(MyStringUtil.concatStrings(progress
                .getPlanSTime(), " ~ ", progress.getPlanETime()));
        viewHolder.mTvChargeManNameComiitManName.setText(MyStringUtil.concatStrings(progress
                .getChargeManName(), " 、 ", progress.getComiitManName()));
        viewHolder.mTvDataStatus.setText(progress.getDataStatus());

        // Completed (已完成) and in-progress (进展中) statuses get their own colours; any other status
        // falls back to grey.
        if (MyStringUtil.equalsTrimmed("已完成", progress.getDataStatus())) {
            viewHolder.mTvDataStatus.setTextColor(context.getResources().getColor(R.color.home_s_color));
        } else if (MyStringUtil.equalsTrimmed("进展中", progress.getDataStatus())) {
            viewHolder.mTvDataStatus.setTextColor(context.getResources().getColor(R.color.status_green));
        } else {
            viewHolder.mTvDataStatus.setTextColor(context.getResources()
                    .getColor(R.color.text_gray4));
        }

        viewHolder.mTvProcessFile.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BaseVolleyActivity.newInstance(context, ProjectProcessFileListActivity.class,
                        new BaseParams().setId(progress.getId()), 0);
            }
        });
        // True when the stage's approver id does not match the job number from CurrentUser. The
        // same value goes to the postpone screen and to every detail click of this row.
        final boolean current = !MyStringUtil.equalsTrimmed(progress.getApproverId(),
                CurrentUser.newInstance(context).getJobNumber());
        viewHolder.mTvPostpone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BaseVolleyActivity.newInstance(context, BusinessRecordListActivity.class,
                        BusinessRecordListActivity.projectParams("申请延期", "wisdomDelay",
                                current, progress.getProjectId(), recordKey, false), 0);
            }
        });

        // An empty actual start time shows 未开工 (not started) after the label.
        viewHolder.mTvTruetime.setText(MyStringUtil.concatStrings("实际开工时间 ：", MyStringUtil
                .ifEmptyUse(progress.getActSTime(), "未开工")));
        viewHolder.mTvLimit.setText(MyStringUtil.concatStrings("工期",
                progress.getPlanAllDaynum(), "天"));

        // Three cases by status. Completed hides all countdown labels. In progress shows days left
        // or days overdue against the planned end. Any other status shows the distance to the
        // planned start.
        if (MyStringUtil.equalsTrimmed("已完成", progress.getDataStatus())) {
            viewHolder.mTvBegin.setVisibility(View.GONE);
            viewHolder.mTvResidue.setVisibility(View.GONE);
            viewHolder.mTvOverdue.setVisibility(View.GONE);
        } else if (MyStringUtil.equalsTrimmed("进展中", progress.getDataStatus())) {
            viewHolder.mTvBegin.setVisibility(View.GONE);
            String planEndTime = progress.getPlanETime();
            // Today is formatted in the same yyyy-MM-dd form so the date helpers can compare it
            // with the plan date string.
            String today = MyDateUtil.formatWithPatternSafe(new Date(System
                    .currentTimeMillis()), "yyyy-MM-dd");
            // A planned end three days before today shows 逾期3天 (three days overdue); one three
            // days ahead shows 剩余3天 (three days left). A planned end equal to today is not before
            // it, so it takes the remaining branch. The earlier date is passed first to
            // getDaysBetween in each branch.
            if (MyDateUtil.isBefore(planEndTime, today)) {
                // 逾期
                viewHolder.mTvResidue.setVisibility(View.GONE);
                viewHolder.mTvOverdue.setVisibility(View.VISIBLE);
                try {
                    String timeDiff = MyDateUtil.getDaysBetween(planEndTime, today);
                    viewHolder.mTvOverdue.setText(MyStringUtil.concatStrings("逾期", timeDiff, "天"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                // 剩余
                viewHolder.mTvResidue.setVisibility(View.VISIBLE);
                viewHolder.mTvOverdue.setVisibility(View.GONE);
                try {
                    String timeDiff = MyDateUtil.getDaysBetween(today, planEndTime);
                    viewHolder.mTvResidue.setText(MyStringUtil.concatStrings("剩余",
                            timeDiff,
                            "天"));
                } catch (ParseException e) {
                    e.printStackTrace();

                }
            }
        } else {
            viewHolder.mTvBegin.setVisibility(View.VISIBLE);
            viewHolder.mTvResidue.setVisibility(View.GONE);
            viewHolder.mTvOverdue.setVisibility(View.GONE);
            String planStartTime = progress.getPlanSTime();
            String today = MyDateUtil.formatWithPatternSafe(new Date(System
                    .currentTimeMillis()), "yyyy-MM-dd");
            try {
                // Past the planned start, days are counted from the start to today. Otherwise they
                // run from today to the start.
                String timeDiff = MyDateUtil.getDaysBetween(today, planStartTime);
                String concatStr;
                if (MyDateUtil.isBefore(planStartTime, today)) {
                    // 逾期开工
                    timeDiff = MyDateUtil.getDaysBetween(planStartTime, today);
                    concatStr = "已逾期开工";
                } else {
                    // 距离开工
                    concatStr = "距离开工";
                }
                // With a planned start four days ahead this reads 距离开工4天; four days past it reads
                // 已逾期开工4天.
                viewHolder.mTvBegin.setText(MyStringUtil.concatStrings(concatStr, timeDiff, "天"));
            } catch (ParseException e) {
                e.printStackTrace();

            }
        }

        ArrayList<ProcessDetails> processDetails;
        // A null process list is treated as empty, so the gallery ends up cleared with no detail
        // rows.
        if (progress.getProcessList() == null) {
            processDetails = new ArrayList<>();
        } else {
            processDetails = progress.getProcessList();
        }

        // Clearing first is needed because the holder is reused; without it, detail rows from the
        // item bound earlier would stay and new ones would pile up.
        viewHolder.mLlGallery.removeAllViews();
        for (int i = 0; i < processDetails.size(); i++) {
            ProcessDetails processDetail = processDetails.get(i);
            // Inflated against the gallery to get its layout params but not attached, since
            // addView below attaches it once it is filled in.
            View detailView = context.getLayoutInflater().inflate(R.layout.process_item_wisdom, viewHolder.mLlGallery,
                    false);
            // The tag carries the detail so the click listener can hand it to the callback.
            detailView.setTag(processDetail);
            TextView tvDetail = (TextView) detailView.findViewById(R.id.tvDetail);
            TextView tvItem = (TextView) detailView.findViewById(R.id.tvItem);
            tvDetail.setText(MyStringUtil.concatStrings(processDetail.getListNo(), ". ",
                    processDetail.getListName()));
            // An empty completion number shows as 进展(0%).
            tvItem.setText(MyStringUtil.concatStrings("进展(", MyStringUtil.ifEmptyUse(processDetail
                    .getCompletionNum(), "0"), "%)"));

            detailView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (ProjectProcessAdapter.this.listener != null) {
                        ProjectProcessAdapter.this.listener.onDetailClick((ProcessDetails) v.getTag(),
                                current);
                    }
                }
            });

            viewHolder.mLlGallery.addView(detailView);
        }
    }

    /**
     * Always reports non-empty, so an AdapterView never switches to its empty view, even with no
     * stages.
     */
    @Override public boolean isEmpty() {
        return false;
    }

    /**
     * Takes effect on the next postpone click, because the listeners read the field rather than a
     * copy.
     */
    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    @SuppressWarnings("WeakerAccess") protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.llgallery) LinearLayout mLlGallery;

        @BindView(R.id.pbExt1) ProgressBar mPbExt1;

        @BindView(R.id.tvLimit) TextView mTvLimit;

        @BindView(R.id.tvPostpone) TextView mTvPostpone;

        @BindView(R.id.tvProcessFile) TextView mTvProcessFile;

        @BindView(R.id.tvChargeManName_ComiitManName) TextView mTvChargeManNameComiitManName;

        @BindView(R.id.tvPlanSTime_PlanETime) TextView mTvPlanSTimePlanETime;

        @BindView(R.id.tvDataStatus) TextView mTvDataStatus;

        @BindView(R.id.tvOverdue) TextView mTvOverdue;

        @BindView(R.id.tvResidue) TextView mTvResidue;

        @BindView(R.id.tvBegin) TextView mTvBegin;

        @BindView(R.id.tvTrueStartTime) TextView mTvTruetime;

        @BindView(R.id.tvExt1) TextView mTvExt1;

        @BindView(R.id.tvStageName) TextView mTvStageName;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields below with views from view before any bindView call uses
            // them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives a tapped process detail together with the current flag that bindView computed for
     * its row.
     */
    public interface Callback {
        void onDetailClick(ProcessDetails processDetail, boolean current);
    }
}
