/*
 * Fills and clears the three TextView fields of ApplyCheckDetailAdapter.ViewHolder. The
 * constructor looks each view up by id under source and stores it in the holder, and unbind sets
 * those fields back to null.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ApplyCheckDetailAdapter$ViewHolder_ViewBinding<T extends ApplyCheckDetailAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup requires a view of the given type, and the quoted field text names the field in
     * the error raised when one is absent.
     */
    public ApplyCheckDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mTvApproverNameApproverTime = finder.findRequiredViewAsType(source, R.id.tvApproverNameApproverTime, "field 'mTvApproverNameApproverTime'", TextView.class);
        target.mTvIsApprove = finder.findRequiredViewAsType(source, R.id.tvIsApprove, "field 'mTvIsApprove'", TextView.class);
        target.mTvApproverOpinion = finder.findRequiredViewAsType(source, R.id.tvApproverOpinion, "field 'mTvApproverOpinion'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target as its last step.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mTvApproverNameApproverTime = null;
            target.mTvIsApprove = null;
            target.mTvApproverOpinion = null;
            this.target = null;
        }
    }
}
