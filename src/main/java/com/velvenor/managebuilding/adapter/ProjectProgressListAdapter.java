/*
 * Shows read-only project progress stages. initView forwards each item to bindProgressItem.
 * bindProgressItem writes the charge person, two extension values, the stage name with any remark,
 * the planned and actual periods, and a started or not-started status. Every field, the status
 * colour included, is written on every bind, so reused rows carry nothing over.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal.ProjectProgressSuper;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectProgressListAdapter extends BaseButterKnifeAdapter<ProjectProgressSuper> {

    protected class ViewHolder extends BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder {
        @BindView(2131755779)
        TextView mTvActTime;

        @BindView(2131755777)
        TextView mTvChargeManName;

        @BindView(2131755752)
        TextView mTvExt1;

        @BindView(2131755775)
        TextView mTvExt2;

        @BindView(2131755778)
        TextView mTvPlanTime;

        @BindView(2131755753)
        TextView mTvStageName;

        @BindView(2131755776)
        TextView mTvStageStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int setLayoutId() {
        return 2130968773;
    }

    public ProjectProgressListAdapter(BaseVolleyActivity baseVolleyActivity, ArrayList arrayList) {
        super(baseVolleyActivity, arrayList);
    }

    @Override
    protected void initView(ProjectProgressSuper projectProgressSuper, BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder baseViewHolder, int i) {
        bindProgressItem(projectProgressSuper, baseViewHolder, i);
    }

    @Override
    protected BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The cast relies on initHolder having produced this ViewHolder.
     */
    protected void bindProgressItem(ProjectProgressSuper projectProgressSuper, BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder baseViewHolder, int i) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        viewHolder.mTvChargeManName.setText("负责人：" + MyStringUtil.defaultNoData(projectProgressSuper.getChargeManName()));
        // Ext1 and Ext2 are wrapped in parentheses, with "0" given to ifEmptyUse as the fallback;
        // e.g. ext1 "60" gives "进度(60)".
        viewHolder.mTvExt1.setText("进度(" + MyStringUtil.ifEmptyUse(projectProgressSuper.getExt1(), "0") + ")");
        viewHolder.mTvExt2.setText("属性(" + MyStringUtil.ifEmptyUse(projectProgressSuper.getExt2(), "0") + ")");
        // A non-empty remark is placed before the stage name, with two spaces between them.
        if (MyStringUtil.isEmptyOrNullText(projectProgressSuper.getRemark())) {
            viewHolder.mTvStageName.setText(projectProgressSuper.getStageName());
        } else {
            viewHolder.mTvStageName.setText(MyStringUtil.concatStrings(new String[]{projectProgressSuper.getRemark(), "  ", projectProgressSuper.getStageName()}));
        }
        // The placeholder appears only when both plan times are empty; with just one present, both
        // are still joined around " ～ ".
        if (MyStringUtil.isEmptyOrNullText(projectProgressSuper.getPlanSTime()) && MyStringUtil.isEmptyOrNullText(projectProgressSuper.getPlanETime())) {
            // defaultNoData is handed an empty string here, so the label shows whatever it
            // substitutes for missing data.
            viewHolder.mTvPlanTime.setText("预计：" + MyStringUtil.defaultNoData(""));
        } else {
            viewHolder.mTvPlanTime.setText("预计：" + MyStringUtil.concatStrings(new String[]{projectProgressSuper.getPlanSTime(), " ～ ", projectProgressSuper.getPlanETime()}));
        }
        // With no actual start or end, the stage is marked not started ("未开展") in one colour, and
        // the early return skips the started branch below.
        if (MyStringUtil.isEmptyOrNullText(projectProgressSuper.getActSTime()) && MyStringUtil.isEmptyOrNullText(projectProgressSuper.getActETime())) {
            viewHolder.mTvActTime.setText("实际：" + MyStringUtil.defaultNoData(""));
            viewHolder.mTvStageStatus.setText("未开展");
            viewHolder.mTvStageStatus.setTextColor(getContext().getResources().getColor(2131624075));
            return;
        }
        // Either actual time being present counts as started ("已开展"), shown in a second colour.
        viewHolder.mTvActTime.setText("实际：" + MyStringUtil.concatStrings(new String[]{projectProgressSuper.getActSTime(), " ～ ", projectProgressSuper.getActETime()}));
        viewHolder.mTvStageStatus.setText("已开展");
        viewHolder.mTvStageStatus.setTextColor(getContext().getResources().getColor(2131624057));
    }
}
