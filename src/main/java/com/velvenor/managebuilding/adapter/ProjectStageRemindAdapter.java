/*
 * Renders stage reminder rows. Each row shows the reminder content, then the reminder name and the
 * specified time, each prefixed with a localized label. initView delegates to bindStage, which
 * casts the holder back to this class's ViewHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.Stagereminding;

import java.util.ArrayList;

public class ProjectStageRemindAdapter extends BaseButterKnifeAdapter<Stagereminding> {

    public ProjectStageRemindAdapter(BaseVolleyActivity activity, ArrayList<Stagereminding> dates) {
        super(activity, dates);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_lv_projectstagereminders;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        // Each row gets its own ViewHolder, and bindStage depends on this type when it casts.
        return new ViewHolder(v);
    }

    @Override
    protected void initView(Stagereminding data, BaseViewHolder holder, int position) {
        bindStage(data, holder, position);
    }

    protected void bindStage(Stagereminding stagereminding, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) (holder);

        viewHolder.mTvReminderContent.setText(stagereminding.getReminderContent());
        // Label and value are joined with +, so a null name or time shows as the text null.
        viewHolder.mTvReminderName.setText(context.getString(R.string.remindTagColon) + stagereminding.getReminderName());
        viewHolder.mTvSpecifiedTime.setText(context.getString(R.string.specifiedTimeColon) + stagereminding.getSpecifiedTime());
    }

    /**
     * The BindView ids match the lookups in ProjectStageRemindAdapter$ViewHolder_ViewBinding.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_reminder_name)
        TextView mTvReminderName;
        @BindView(R.id.tv_specified_time)
        TextView mTvSpecifiedTime;
        @BindView(R.id.tv_reminderContent)
        TextView mTvReminderContent;

        ViewHolder(View v) {
            super(v);
        }
    }


}
