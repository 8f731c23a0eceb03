/*
 * Fills each row of the project stage list from a stage record and forwards row taps to a Callback
 * owned by the host screen. The base adapter builds a ViewHolder per row through initHolder and
 * calls initView, which delegates to bindStage. Row visibility, indent and expand arrow come from
 * the stage's own flags and its ext3 and ext4 strings. The ifECommit value passed in at
 * construction decides whether the start and end checkboxes appear. The adapter changes no data
 * itself; the callback does the work.
 */
package com.velvenor.managebuilding.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

class ProjectStageNewListAdapter extends BaseButterKnifeAdapter<ProjectProgressOriginal.ProjectProgressSuper> {
    /**
     * Receives the expand, start, end and progress taps, and is called without a null check by the
     * checkbox and link listeners.
     */
    private Callback callback;
    /**
     * Compared case-insensitively with "F" to decide whether the checkbox row is shown.
     */
    private String ifECommit;

    ProjectStageNewListAdapter(BaseVolleyActivity activity, ArrayList<ProjectProgressOriginal.ProjectProgressSuper> list
            , String ifECommit, Callback callback) {
        super(activity, list);
        this.callback = callback;
        this.ifECommit = ifECommit;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.list_item_project_stage_new_project_level;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * Every branch sets both states of a view (visible and gone, indent and zero padding) rather
     * than only the non-default one, so a holder reused for another stage never keeps the previous
     * stage's look.
     */
    protected void bindStage(final ProjectProgressOriginal.ProjectProgressSuper stage, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Hidden stages stay in the list but collapse to nothing, which is how the fragment's
        // expand and collapse take effect without removing items.
        viewHolder.llProjectStage.setVisibility(stage.isVisibleMobile() ? View.VISIBLE : View.GONE);
        viewHolder.tvStageName.setText(MyStringUtil.concatStrings(stage.getRemark(), "  ", stage.getStageName()));
        // An empty or "0" ext4 gives the stage a progress link and no expand arrow; any other
        // value gives the reverse.
        if (MyStringUtil.isEmptyOrNullText(stage.getExt4()) || MyStringUtil.equalsTrimmed(stage.getExt4(), "0")) {
            viewHolder.tvExt4.setVisibility(View.VISIBLE);
            // With ext1 empty the link reads 进展(0).
            viewHolder.tvExt4.setText(MyStringUtil.concatStrings("进展(", MyStringUtil.ifEmptyUse(stage.getExt1(), "0"), ")"));
            viewHolder.tvExt4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.tvExt4.getPaint().setAntiAlias(true);
        } else {
            viewHolder.tvExt4.setVisibility(View.GONE);
        }
        viewHolder.tvPlanTime.setText(MyStringUtil.concatStrings("计划时间：", MyStringUtil.ifEmptyUse(stage.getPlanSTime(), "至今"), " ～ ", MyStringUtil.ifEmptyUse(stage.getPlanETime(), "至今")));
        if (MyStringUtil.isEmptyOrNullText(stage.getActSTime()) && MyStringUtil.isEmptyOrNullText(stage.getActETime())) {
            viewHolder.tvActTime.setText(MyStringUtil.concatStrings("实际时间：", "未开展"));
        } else {
            viewHolder.tvActTime.setText(MyStringUtil.concatStrings("实际时间：", MyStringUtil.ifEmptyUse(stage.getActSTime(), "至今"), " ～ ", MyStringUtil.ifEmptyUse(stage.getActETime(), "至今")));
        }
        // Empty or unparsable ext3 counts as level 1; each level beyond the first indents by 16
        // dp, so level 3 gets 32 dp on the left.
        int stageLevel = MyStringUtil.parseIntOr(stage.getExt3(), 1);
        if (stageLevel > 1) {
            int paddingLeft = MyUtils.dpToPx(context, (stageLevel - 1) * 16);
            viewHolder.llProjectStage.setPadding(paddingLeft, 0, 0, 0);
        } else {
            viewHolder.llProjectStage.setPadding(0, 0, 0, 0);
        }
        viewHolder.ivLogo.setImageResource(stage.isExpandMobile() || MyStringUtil.equalsTrimmed(stage.getExt4(), "0") ?
                R.drawable.ic_arrow_drop_up_pink : R.drawable.ic_arrow_drop_down_pink_24dp);
        // INVISIBLE rather than GONE keeps the arrow's space in the row layout.
        viewHolder.ivLogo.setVisibility(MyStringUtil.isEmptyOrNullText(stage.getExt4()) || MyStringUtil.equalsTrimmed(stage.getExt4(), "0") ?
                View.INVISIBLE : View.VISIBLE);
        viewHolder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks ext4 at tap time so a stage without an arrow never reaches
                // onStageExpand.
                if (MyStringUtil.isEmptyOrNullText(stage.getExt4()) || MyStringUtil.equalsTrimmed(stage.getExt4(), "0")) {
                    return;
                }
                callback.onStageExpand(stage);
            }
        });
        // Checkboxes show only when ifECommit is "F" and the stage is one that has a progress
        // link.
        if (MyStringUtil.equalsTrimmedIgnoreCase("F", ifECommit) && (MyStringUtil.isEmptyOrNullText(stage.getExt4()) || MyStringUtil.equalsTrimmed(stage.getExt4(), "0"))) {
            viewHolder.llCb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llCb.setVisibility(View.GONE);
        }
        // The checked state follows whether the matching actual time is filled, so it reflects the
        // stage as of each rebind.
        viewHolder.cbStageStart.setChecked(!MyStringUtil.isEmptyOrNullText(stage.getActSTime()));
        viewHolder.cbStageStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forces the box back to checked, since a tap would otherwise toggle it off; a
                // start cannot be undone from here.
                viewHolder.cbStageStart.setChecked(true);
                callback.onStageStart(stage);
            }
        });
        viewHolder.cbStageEnd.setChecked(!MyStringUtil.isEmptyOrNullText(stage.getActETime()));
        viewHolder.cbStageEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start box: always checked after a tap, then the end is reported.
                viewHolder.cbStageEnd.setChecked(true);
                callback.onStageEnd(stage);
            }
        });
        viewHolder.tvExt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onStageProgress(stage);
            }
        });
    }

    public interface Callback {
        void onStageExpand(ProjectProgressOriginal.ProjectProgressSuper stage);//展开

        void onStageStart(ProjectProgressOriginal.ProjectProgressSuper stage);//开工

        void onStageEnd(ProjectProgressOriginal.ProjectProgressSuper stage);//完工

        void onStageProgress(ProjectProgressOriginal.ProjectProgressSuper stage);//进展（update）
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_stageName)
        TextView tvStageName;
        @BindView(R.id.tv_ext4)
        TextView tvExt4;
        @BindView(R.id.tv_planTime)
        TextView tvPlanTime;
        @BindView(R.id.tv_actTime)
        TextView tvActTime;
        @BindView(R.id.ll_projectStage)
        LinearLayout llProjectStage;
        @BindView(R.id.cb_stageStart)
        CheckBox cbStageStart;
        @BindView(R.id.cb_stageEnd)
        CheckBox cbStageEnd;
        @BindView(R.id.ll_cb)
        LinearLayout llCb;
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void initView(ProjectProgressOriginal.ProjectProgressSuper object, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
            bindStage(object, holder, position);
    }
}
