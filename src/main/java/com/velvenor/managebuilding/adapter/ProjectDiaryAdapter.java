/*
 * Lists ProjectStageEvents as diary rows. initView casts each item and hands it to bindEvent,
 * which fills the texts and wires two clicks. The review-count text opens the evaluation list for
 * that event. The delete icon reports the event to the Callback given at construction. readOnly is
 * fixed at construction and hides deletion for every row.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.ui.ProjectDiaryEvaluateListActivity;
import com.velvenor.managebuilding.ui.ProjectDiaryEvaluateListFragment;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectDiaryAdapter extends BaseButterKnifeAdapter {
    /**
     * May be null; a delete tap then does nothing.
     */
    private Callback callback;
    /**
     * When true, no row shows the delete icon, whatever its status.
     */
    private boolean readOnly;

    public ProjectDiaryAdapter(BaseVolleyActivity activity, ArrayList<ProjectStageEvents> dataList, Callback callback, boolean readOnly) {
        super(activity, dataList);
        this.callback = callback;
        this.readOnly = readOnly;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_projectdiary;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(Object obj, BaseViewHolder viewHolder, int position) {
        bindEvent((ProjectStageEvents) obj, viewHolder, position);
    }

    protected void bindEvent(final ProjectStageEvents event, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Joins the registration date and the staff name with three spaces.
        viewHolder.mTvRegInfo.setText(MyStringUtil.concatStrings(new String[]{event.getRegDate(), "   ", event.getRegStaffName()}));
        // Builds "gm ( stage n% )" with "0" passed as the fallback for an empty completion number.
        // For example, gm A, stage B and completion 40 give "A ( B 40% )".
        viewHolder.mTvContent.setText(MyStringUtil.concatStrings(new String[]{event.getGmName(), " ( ", event.getStageName(),
                " ", MyStringUtil.ifEmptyUse(event.getCompletionNum(), "0"), "% )"}));
        viewHolder.mDataStatus.setText(event.getDataStatus());
        // The review count gets the same "0" fallback after its label.
        viewHolder.mTvCount.setText(MyStringUtil.concatStrings(new String[]{"评审进度：", MyStringUtil.ifEmptyUse(event.getCount(), "0")}));
        // A new listener replaces the reused view's old one on every bind, so the tap always
        // refers to the event shown now. The event id and project id go to the evaluation screen,
        // with request code 0.
        viewHolder.mTvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVolleyActivity.newInstance(context, ProjectDiaryEvaluateListActivity.class,
                        ProjectDiaryEvaluateListFragment.createParams(event.getId(), event.getProjectId()), 0);
            }
        });
        viewHolder.mTvProjectName.setText(event.getProjectName());
        // Approved entries and read-only lists cannot be deleted
        viewHolder.mIvDelete.setVisibility(readOnly || MyStringUtil.equalsTrimmedIgnoreCase("审批通过", event.getDataStatus())
                ? View.GONE : View.VISIBLE);
        // The listener is set even when the icon is hidden, so only visibility stops taps.
        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDelete(event);
                }
            }
        });
    }

    /**
     * Always non-empty, so a list view never shows its empty view for this adapter.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_reg_info)
        TextView mTvRegInfo;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.dataStatus)
        TextView mDataStatus;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_projectName)
        TextView mTvProjectName;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Lets the owner do the actual removal; the adapter only reports which event was tapped.
     */
    public interface Callback {
        void onDelete(ProjectStageEvents event);
    }
}
