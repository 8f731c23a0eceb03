/*
 * Binds the five text views of a ProjectInvestmentPublishAdapter row to its holder's fields by
 * resource id, and clears them again on unbind. The target is kept from construction so unbind
 * nulls exactly those fields.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectInvestmentPublishAdapter$ViewHolder_ViewBinding<T extends ProjectInvestmentPublishAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectInvestmentPublishAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Every lookup is required. A missing id, or a view that is not a TextView, throws here
        // with the field name in the message.
        target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvIfFinish = finder.findRequiredViewAsType(source, R.id.tv_if_finish, "field 'mTvIfFinish'", TextView.class);
        target.mTvTotalAmount = finder.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
        target.mTvWorkPlaceStartTimeEndTime = finder.findRequiredViewAsType(source, R.id.tv_workPlace_startTime_endTime, "field 'mTvWorkPlaceStartTimeEndTime'", TextView.class);
        target.mTvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'mTvRegDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind: by then target is null, so the call throws.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        target.mTvProjectName = null;
        target.mTvIfFinish = null;
        target.mTvTotalAmount = null;
        target.mTvWorkPlaceStartTimeEndTime = null;
        target.mTvRegDate = null;
        this.target = null;
    }
}
