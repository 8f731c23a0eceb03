/*
 * Lists project stage events as rows showing a description, the responsible staff name and a date.
 * The base adapter inflates the layout given by setLayoutId, gets holders from initHolder and
 * passes each item to initView.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.ArrayList;

/**
 * 形象进度备忘对应的Adapter
 */
public class ProgressNoteAdapter extends BaseButterKnifeAdapter<ProjectStageEvents> {
    public ProgressNoteAdapter(BaseVolleyActivity activity, ArrayList<ProjectStageEvents> mData) {
        super(activity, mData);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_progress_note;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(ProjectStageEvents item, BaseViewHolder holder1, int position) {
        // This cast relies on initHolder always returning this class's ViewHolder.
        ViewHolder holder = (ViewHolder) holder1;

        holder.mTvContent.setText(item.getHDesc());
        holder.mTvName.setText(item.getChargeStaffName());
        // The helper parses the raw date string, and the result is reformatted as a four-digit
        // year, two-digit month and two-digit day, joined by hyphens.
        holder.mTvDate.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(item.getHDate()),"yyyy-MM-dd"));
    }

    /**
     * Reports the adapter as non-empty whatever its item count, for any caller that checks
     * isEmpty().
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        ViewHolder(View view) {
            super(view);
        }
    }

}
