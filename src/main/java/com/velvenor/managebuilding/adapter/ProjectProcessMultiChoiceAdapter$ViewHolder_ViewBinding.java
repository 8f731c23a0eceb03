package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinding<T extends ProjectProcessMultiChoiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mTvStageNameListName = finder.findRequiredViewAsType(obj, 2131755767, "field 'mTvStageNameListName'", TextView.class);
        t.mTvTradeName = finder.findRequiredViewAsType(obj, 2131755768, "field 'mTvTradeName'", TextView.class);
        t.mTvQuantitiesMeasurementUnitLabourCost = finder.findRequiredViewAsType(obj, 2131755769, "field 'mTvQuantitiesMeasurementUnitLabourCost'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // unbind may run only once. A second call throws because target is already null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvStageNameListName = null;
        t.mTvTradeName = null;
        t.mTvQuantitiesMeasurementUnitLabourCost = null;
        this.target = null;
    }
}
