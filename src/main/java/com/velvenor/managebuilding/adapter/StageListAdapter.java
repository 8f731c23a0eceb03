/*
 * Fills one stage-list row per ProjectProgressOriginal.ProjectProgressSuper: the name with its
 * remark, a progress label, planned and actual time ranges, an indent by level and an expand icon.
 * initView casts each untyped item and passes it to bindStageView, which writes into the
 * ViewHolder that initHolder created for the row. Icon taps on stages that have children are
 * reported through the Callback given at construction.
 */
package com.velvenor.managebuilding.adapter;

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

public class StageListAdapter extends BaseButterKnifeAdapter
{
    private Callback callback;

    @Override
    protected int setLayoutId() {
        return 2130968777;
    }

    public StageListAdapter(BaseVolleyActivity context, ArrayList<ProjectProgressOriginal.ProjectProgressSuper> list, Callback callback) {
        super(context, list);
        this.callback = callback;
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        // The cast means the list given to the constructor must hold only ProjectProgressSuper
        // items.
        bindStageView((ProjectProgressOriginal.ProjectProgressSuper) item, holder, position);
    }
    public interface Callback {
        void onStageClick(ProjectProgressOriginal.ProjectProgressSuper stage);
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindStageView(final ProjectProgressOriginal.ProjectProgressSuper stage,
                                 BaseViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A stage whose isVisibleMobile is false collapses entirely (GONE), so it takes no height
        // in the list.
        holder.llProjectStage.setVisibility(stage.isVisibleMobile() ? View.VISIBLE : View.GONE);
        holder.llCb.setVisibility(View.GONE);

        holder.tvStageName.setText(MyStringUtil.concatStrings(
                stage.getRemark(),
                "  ",
                stage.getStageName()));

        // An empty or "0" Ext4 is treated as a stage without children: the row then shows
        // "进展(Ext1)" (progress). For example, Ext1 "40" gives "进展(40)", and an empty Ext1 gives
        // "进展(0)". Otherwise the label is hidden.
        if (MyStringUtil.isEmptyOrNullText(stage.getExt4()) || MyStringUtil.equalsTrimmed(stage.getExt4(), "0")) {
            holder.tvExt4.setVisibility(View.VISIBLE);
            holder.tvExt4.setText(MyStringUtil.concatStrings(
                    "进展(",
                    MyStringUtil.ifEmptyUse(stage.getExt1(), "0"),
                    ")"));
        }else{
            holder.tvExt4.setVisibility(View.GONE);
        }

        holder.tvPlanTime.setText(MyStringUtil.concatStrings(
                "计划时间：",
                MyStringUtil.ifEmptyUse(stage.getPlanSTime(), "至今"),
                " ～ ",
                MyStringUtil.ifEmptyUse(stage.getPlanETime(), "至今")));

        // When both actual times are empty the row reads "实际时间：未开展" (not started). If only one is
        // set, the missing side gets the "至今" (until now) fallback, as in "实际时间：A ～ 至今".
        if (MyStringUtil.isEmptyOrNullText(stage.getActSTime()) && MyStringUtil.isEmptyOrNullText(stage.getActETime())){
            holder.tvActTime.setText(MyStringUtil.concatStrings("实际时间：","未开展"));
        } else {
            holder.tvActTime.setText(MyStringUtil.concatStrings(
                    "实际时间：",
                    MyStringUtil.ifEmptyUse(stage.getActSTime(), "至今"),
                    " ～ ",
                    MyStringUtil.ifEmptyUse(stage.getActETime(), "至今")));
        }
        //缩进 16 * （Ext3 - 1）
        int level = MyStringUtil.parseIntOr(stage.getExt3(), 1);
        // Each level past the first indents by 16dp, so Ext3 "3" gives 16 × 2 = 32dp, converted to
        // pixels. Level 1 or below resets the padding, which a recycled row from a deeper stage
        // would otherwise keep.
        if (level > 1){
            int indent = MyUtils.dpToPx(context, 16 * (level - 1));
            holder.llProjectStage.setPadding(indent,0,0,0);
        } else {
            holder.llProjectStage.setPadding(0,0,0,0);
        }
        //图片
        holder.ivLogo.setImageResource(stage.isExpandMobile() || MyStringUtil.equalsTrimmed(stage.getExt4(), "0")
                ? 2130837911
                : 2130837829);
        // INVISIBLE rather than GONE keeps the icon's space, so stage names stay aligned whether
        // or not the icon shows.
        holder.ivLogo.setVisibility(MyStringUtil.isEmptyOrNullText(stage.getExt4()) || MyStringUtil.equalsTrimmed(stage.getExt4(), "0") ?View.INVISIBLE:View.VISIBLE);
        // A new listener is set on every bind, so a recycled row reports the stage it now shows,
        // not the one it showed before.
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same leaf test used above, so only stages with a non-empty, non-"0"
                // Ext4 reach onStageClick.
                if (!MyStringUtil.isEmptyOrNullText(stage.getExt4())&&!MyStringUtil.equalsTrimmed(stage.getExt4(), "0")) {
                    callback.onStageClick(stage);
                }
            }
        });
        holder.llCb.setVisibility(View.GONE);
    }
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tv_stage_name)
        TextView tvStageName;
        @BindView(R.id.tv_ext4)
        TextView tvExt4;
        @BindView(R.id.tv_plan_time)
        TextView tvPlanTime;
        @BindView(R.id.tv_act_time)
        TextView tvActTime;
        @BindView(R.id.ll_project_stage)
        LinearLayout llProjectStage;
        @BindView(R.id.cb_stage_start)
        CheckBox cbStageStart;
        @BindView(R.id.cb_stage_end)
        CheckBox cbStageEnd;
        @BindView(R.id.ll_cb)
        LinearLayout llCb;

        ViewHolder(View view) {
            super(view);
        }
    }
}
