/*
 * Renders project progress stages that can be edited. Each row shows the order number and stage
 * name, the planned period, the charge and commit people, and a strip of process entries inflated
 * into a gallery layout. Edit and delete taps go to the Callback given to the constructor; when
 * that callback is null, the taps do nothing. initView forwards to bindPublishItem, which casts to
 * the holder from initHolder and rebuilds the whole row on every call.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal.ProjectProgressSuper;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ProjectProcessPublishAdapter extends BaseButterKnifeAdapter<ProjectProgressSuper> {
    /**
     * Receives edit and delete taps; it is null-checked at each tap.
     */
    private Callback callback;

    public interface Callback {
        void onDelete(ProjectProgressSuper projectProgressSuper);

        void onEdit(ProjectProgressSuper projectProgressSuper);
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder {
        @BindView(2131755400)
        LinearLayout mLlGallery;

        @BindView(2131755756)
        TextView mTvChargeManNameComiitManName;

        @BindView(2131755631)
        TextView mTvDelete;

        @BindView(2131755770)
        TextView mTvEdit;

        @BindView(2131755755)
        TextView mTvPlanSTimePlanETime;

        @BindView(2131755753)
        TextView mTvStageName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Always reports non-empty, even with no items, so anything that checks isEmpty treats the
     * list as having content.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return 2130968770;
    }

    public ProjectProcessPublishAdapter(BaseVolleyActivity activity, ArrayList<ProjectProgressSuper> list, Callback callback) {
        super(activity, list);
        this.callback = callback;
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void initView(ProjectProgressSuper projectProgressSuper, BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder baseViewHolder, int position) {
        bindPublishItem(projectProgressSuper, baseViewHolder, position);
    }

    @Override
    protected BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint({"NewApi"})
    protected void bindPublishItem(final ProjectProgressSuper projectProgressSuper, BaseButterKnifeAdapter<ProjectProgressSuper>.BaseViewHolder baseViewHolder, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        // For example, order number "2" and stage "Foundation" give "2. Foundation".
        viewHolder.mTvStageName.setText(MyStringUtil.concatStrings(new String[]{projectProgressSuper.getOrderNo(), ". ", projectProgressSuper.getStageName()}));
        // The placeholder string replaces the period when either the start or the end is empty;
        // only when both are present is it shown as "start ~ end".
        viewHolder.mTvPlanSTimePlanETime.setText((MyStringUtil.isEmptyOrNullText(projectProgressSuper.getPlanSTime()) || MyStringUtil.isEmptyOrNullText(projectProgressSuper.getPlanETime())) ? this.context.getString(2131297663) : MyStringUtil.concatStrings(new String[]{projectProgressSuper.getPlanSTime(), " ~ ", projectProgressSuper.getPlanETime()}));
        // Presence is judged by the charge man id, not by the names, so an id with empty names
        // still produces the joined " 、 " text.
        viewHolder.mTvChargeManNameComiitManName.setText(MyStringUtil.isEmptyOrNullText(projectProgressSuper.getChargeManId()) ? this.context.getString(2131297663) : MyStringUtil.concatStrings(new String[]{projectProgressSuper.getChargeManName(), " 、 ", projectProgressSuper.getComiitManName()}));
        // Edit and delete share one visibility, and it is set in both branches so a reused row
        // does not keep buttons from an editable item.
        if (projectProgressSuper.isEditableMobile()) {
            viewHolder.mTvEdit.setVisibility(View.VISIBLE);
            viewHolder.mTvDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvEdit.setVisibility(View.GONE);
            viewHolder.mTvDelete.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind so they capture the current item; callback is
        // read at tap time, not at bind time.
        viewHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProjectProcessPublishAdapter.this.callback != null) {
                    ProjectProcessPublishAdapter.this.callback.onEdit(projectProgressSuper);
                }
            }
        });
        viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ProjectProcessPublishAdapter.this.callback != null) {
                    ProjectProcessPublishAdapter.this.callback.onDelete(projectProgressSuper);
                }
            }
        });
        // A null process list is treated as empty, and the gallery below is still cleared.
        ArrayList processList = projectProgressSuper.getProcessList() == null ? new ArrayList() : projectProgressSuper.getProcessList();
        // Clearing first keeps a reused row from stacking process views left over from earlier
        // items.
        viewHolder.mLlGallery.removeAllViews();
        for (int i = 0; i < processList.size(); i++) {
            ProcessDetails processDetails = (ProcessDetails) processList.get(i);
            // Each view is inflated with the gallery as parent, for layout params, but not
            // attached; it is added explicitly after its texts are set.
            View processView = this.context.getLayoutInflater().inflate(2130968692, viewHolder.mLlGallery, false);
            processView.setTag(processDetails);
            // The progress text reads, e.g., "进展(45%)" for completion "45", with "0" given to
            // ifEmptyUse as the fallback; the title reads "listNo. listName".
            TextView textView = (TextView) processView.findViewById(R.id.tv);
            ((TextView) processView.findViewById(R.id.tv_progress)).setText(MyStringUtil.concatStrings(new String[]{"进展(", MyStringUtil.ifEmptyUse(processDetails.getCompletionNum(), "0"), "%)"}));
            textView.setText(MyStringUtil.concatStrings(new String[]{processDetails.getListNo(), ". ", processDetails.getListName()}));
            viewHolder.mLlGallery.addView(processView);
        }
    }
}
