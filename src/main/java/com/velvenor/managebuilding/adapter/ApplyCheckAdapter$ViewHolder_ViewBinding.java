/*
 * Finds the seven views of a project application row by id and stores them in the ViewHolder
 * fields. unbind nulls each one and then its own target, so it can run only once per binding.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ApplyCheckAdapter$ViewHolder_ViewBinding<T extends ApplyCheckAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view has another class,
     * so the row layout must contain all seven ids as TextViews.
     */
    public ApplyCheckAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mTvFullName = finder.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mTvFullName'", TextView.class);
        target.mTvStatusName = finder.findRequiredViewAsType(source, R.id.tv_statusName, "field 'mTvStatusName'", TextView.class);
        target.mTvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvProjectNameRecordTypeName = finder.findRequiredViewAsType(source, R.id.tv_projectName_recordTypeName, "field 'mTvProjectNameRecordTypeName'", TextView.class);
        target.mTvInvestmentAmounts = finder.findRequiredViewAsType(source, R.id.tv_investmentAmounts, "field 'mTvInvestmentAmounts'", TextView.class);
        target.mTvInstructions = finder.findRequiredViewAsType(source, R.id.tv_instructions, "field 'mTvInstructions'", TextView.class);
        target.mTvDoc = finder.findRequiredViewAsType(source, R.id.tv_doc, "field 'mTvDoc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target shows the bindings were already cleared, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvFullName = null;
        target.mTvStatusName = null;
        target.mTvPhone = null;
        target.mTvProjectNameRecordTypeName = null;
        target.mTvInvestmentAmounts = null;
        target.mTvInstructions = null;
        target.mTvDoc = null;
        this.target = null;
    }
}
