/*
 * Fills and later clears the seven TextView fields of a bill row holder. The constructor keeps the
 * holder as target and looks up each view in source by id through the Finder. unbind then nulls
 * those same fields and drops the target, so the two must run in that order, each once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProcessBillAdapter$ViewHolder_ViewBinding<T extends ProjectProcessBillAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProcessBillAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted field name only labels that error.
        target.mTvRegDateRegStaffName = finder.findRequiredViewAsType(source, 2131755762, "field 'mTvRegDateRegStaffName'", TextView.class);
        target.mTvDataStatusName = finder.findRequiredViewAsType(source, 2131755342, "field 'mTvDataStatusName'", TextView.class);
        target.mTvThisCost = finder.findRequiredViewAsType(source, 2131755765, "field 'mTvThisCost'", TextView.class);
        target.mTvStageDetailName = finder.findRequiredViewAsType(source, 2131755764, "field 'mTvStageDetailName'", TextView.class);
        target.mTvLabourCostSettledCost = finder.findRequiredViewAsType(source, 2131755766, "field 'mTvLabourCostSettledCost'", TextView.class);
        target.mTvExamineHistory = finder.findRequiredViewAsType(source, 2131755519, "field 'mTvExamineHistory'", TextView.class);
        target.mTvBillNo = finder.findRequiredViewAsType(source, 2131755763, "field 'mTvBillNo'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvRegDateRegStaffName = null;
        target.mTvDataStatusName = null;
        target.mTvThisCost = null;
        target.mTvStageDetailName = null;
        target.mTvLabourCostSettledCost = null;
        target.mTvExamineHistory = null;
        target.mTvBillNo = null;
        this.target = null;
    }
}
