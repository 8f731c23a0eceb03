package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProcessBillAdapter$ViewHolder_ViewBinding<T extends ProjectProcessBillAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProcessBillAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mTvRegDateRegStaffName = finder.findRequiredViewAsType(obj, 2131755762, "field 'mTvRegDateRegStaffName'", TextView.class);
        t.mTvDataStatusName = finder.findRequiredViewAsType(obj, 2131755342, "field 'mTvDataStatusName'", TextView.class);
        t.mTvThisCost = finder.findRequiredViewAsType(obj, 2131755765, "field 'mTvThisCost'", TextView.class);
        t.mTvStageDetailName = finder.findRequiredViewAsType(obj, 2131755764, "field 'mTvStageDetailName'", TextView.class);
        t.mTvLabourCostSettledCost = finder.findRequiredViewAsType(obj, 2131755766, "field 'mTvLabourCostSettledCost'", TextView.class);
        t.mTvExamineHistory = finder.findRequiredViewAsType(obj, 2131755519, "field 'mTvExamineHistory'", TextView.class);
        t.mTvBillNo = finder.findRequiredViewAsType(obj, 2131755763, "field 'mTvBillNo'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // unbind may run only once. A second call throws rather than quietly doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvRegDateRegStaffName = null;
        t.mTvDataStatusName = null;
        t.mTvThisCost = null;
        t.mTvStageDetailName = null;
        t.mTvLabourCostSettledCost = null;
        t.mTvExamineHistory = null;
        t.mTvBillNo = null;
        // Dropping target releases the holder and makes any later unbind call fail.
        this.target = null;
    }
}
