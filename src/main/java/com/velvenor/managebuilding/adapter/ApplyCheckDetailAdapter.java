/*
 * Shows approval records in a list. initView casts each row object to RProjectApplicationList and
 * passes it to bindData. bindData writes the approver name and time, the status name and the
 * opinion into the three text views of ViewHolder. initHolder wraps each row view in that holder,
 * whose fields are filled through their @BindView ids.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectApplicationList;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ApplyCheckDetailAdapter extends BaseButterKnifeAdapter {
    /**
     * The holder is cast to ViewHolder, so it must be one made by this adapter's initHolder.
     */
    @SuppressLint("SetTextI18n")
    protected void bindData(RProjectApplicationList item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Name and time are the two arguments of one format string resource, and the time first
        // goes through MyStringUtil.ifEmptyUse with an empty-string fallback.
        viewHolder.mTvApproverNameApproverTime.setText(context.getString(2131298592,
                item.getApproverName(), MyStringUtil.ifEmptyUse(item.getApproverTime(), "")));
        viewHolder.mTvIsApprove.setText(item.getStatusName());
        viewHolder.mTvApproverOpinion.setText(item.getApproverOpinion());
    }

    protected class ViewHolder extends BaseButterKnifeAdapter.BaseViewHolder {
        @BindView(R.id.tvApproverNameApproverTime)
        TextView mTvApproverNameApproverTime;
        @BindView(R.id.tvIsApprove)
        TextView mTvIsApprove;
        @BindView(R.id.tvApproverOpinion)
        TextView mTvApproverOpinion;

        ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Every object in data must be an RProjectApplicationList, or this cast throws
     * ClassCastException.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Object object, BaseViewHolder holder, int position) {
        RProjectApplicationList item = (RProjectApplicationList) object;
        bindData(item, holder, position);
    }

    public ApplyCheckDetailAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
    }

    @Override
    protected int setLayoutId() {
        return 2130968624;
    }

    @Override
    protected BaseButterKnifeAdapter.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Always reports the adapter as non-empty, even when data holds no items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
