/*
 * Looks up the eight views a ProjectInvestmentAdapter row needs by resource id and stores them in
 * the holder's fields, and unbind later nulls those same fields. The constructor keeps the holder
 * as target so unbind can reach it. Each binding can be unbound only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectInvestmentAdapter$ViewHolder_ViewBinding<T extends ProjectInvestmentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectInvestmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required and typed. The field name is passed for the error message, so a
        // layout that lacks one of these ids, or has a view of the wrong class there, fails here
        // rather than at first use.
        target.mTvProjectName = finder.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
        target.mTvTotalAmounts = finder.findRequiredViewAsType(source, R.id.tv_total_amounts, "field 'mTvTotalAmounts'", TextView.class);
        target.mTvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'mTvRegDate'", TextView.class);
        target.mTvStatusName = finder.findRequiredViewAsType(source, R.id.tv_status_name, "field 'mTvStatusName'", TextView.class);
        target.mTvContactPhone = finder.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
        target.mTvWorkPlaceStartTimeEndTime = finder.findRequiredViewAsType(source, R.id.tv_workPlace_startTime_endTime, "field 'mTvWorkPlaceStartTimeEndTime'", TextView.class);
        target.mTvShareProportion = finder.findRequiredViewAsType(source, R.id.tv_share_proportion, "field 'mTvShareProportion'", TextView.class);
        target.mIvIsRead = finder.findRequiredViewAsType(source, R.id.iv_is_read, "field 'mIvIsRead'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind each
        // binding only once.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        target.mTvProjectName = null;
        target.mTvTotalAmounts = null;
        target.mTvRegDate = null;
        target.mTvStatusName = null;
        target.mTvContactPhone = null;
        target.mTvWorkPlaceStartTimeEndTime = null;
        target.mTvShareProportion = null;
        target.mIvIsRead = null;
        // Dropping the target last is what lets the null check above catch any later call.
        this.target = null;
    }
}
