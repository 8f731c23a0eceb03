/*
 * Shows work summaries in list rows built from list_item_work_summary. setLayoutId and initHolder
 * supply the row layout and the holder type to the base class. initView casts each item to
 * RSummaryManager and hands it to bindSummary. bindSummary copies five text values straight into
 * the row and sets the status text through a summary-specific lookup map.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.RSummaryManager;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class WorkSummaryAdapter extends BaseButterKnifeAdapter{
    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        // Items that are not RSummaryManager make this cast throw.
        bindSummary((RSummaryManager) item, holder, position);
    }

    public WorkSummaryAdapter(BaseVolleyActivity activity, ArrayList list) {
        super(activity, list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.list_item_work_summary;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }


   /**
    * mIvLogo is declared, but bindSummary never sets it, so the logo is whatever the layout itself
    * shows.
    */
   protected class ViewHolder extends BaseViewHolder {
       @BindView(R.id.tvProjectName)
       TextView mTvProjectName;
       @BindView(R.id.tvSummarySubTime)
       TextView mTvSummarySubTime;
       @BindView(R.id.tvRemark)
       TextView mTvRemark;
       @BindView(R.id.tvSummaryTopic)
       TextView mTvSummaryTopic;
       @BindView(R.id.tvSummaryStatus)
       TextView mTvSummaryStatus;
       @BindView(R.id.ivLogo)
       ImageView mIvLogo;
       @BindView(R.id.tvSummaryManName)
       TextView mTvSummaryManName;


       ViewHolder(View view) {
            super(view);
        }
    }

    protected void bindSummary(RSummaryManager item, BaseButterKnifeAdapter<RSummaryManager>.BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.mTvSummaryTopic.setText(item.getSummaryTopic());
        holder.mTvProjectName.setText(item.getProjectName());
        holder.mTvRemark.setText(item.getRemark());
        holder.mTvSummaryManName.setText(item.getSummaryManName());
        holder.mTvSummarySubTime.setText(item.getSummarySubTime());
        // Passing DataStatusSplit.sMapWorkSummary makes MyUtils.setStatusTextWithMap look the
        // summary status code up in that map, rather than use the data-status path that
        // WorkRequestListAdapter takes.
        MyUtils.setStatusTextWithMap(context, holder.mTvSummaryStatus, item.getSummaryStatus(), DataStatusSplit.sMapWorkSummary);


    }
}
