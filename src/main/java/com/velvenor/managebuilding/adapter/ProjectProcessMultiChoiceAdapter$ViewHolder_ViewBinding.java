/*
 * Binds the three TextView fields of a multi-choice process row holder by id from source; unbind
 * clears them and the target.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinding<T extends ProjectProcessMultiChoiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProcessMultiChoiceAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view is not a TextView; the quoted name
        // only labels that error.
        target.mTvStageNameListName = finder.findRequiredViewAsType(source, 2131755767, "field 'mTvStageNameListName'", TextView.class);
        target.mTvTradeName = finder.findRequiredViewAsType(source, 2131755768, "field 'mTvTradeName'", TextView.class);
        target.mTvQuantitiesMeasurementUnitLabourCost = finder.findRequiredViewAsType(source, 2131755769, "field 'mTvQuantitiesMeasurementUnitLabourCost'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call nulls the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvStageNameListName = null;
        target.mTvTradeName = null;
        target.mTvQuantitiesMeasurementUnitLabourCost = null;
        this.target = null;
    }
}
