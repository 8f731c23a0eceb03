/*
 * Fills the seven TextView fields of a progress-list row holder from source by id and clears them
 * again on unbind. Construction must come first, and unbind may run only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ProjectProgressListAdapter$ViewHolder_ViewBinding<T extends ProjectProgressListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectProgressListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each findRequiredViewAsType call throws if the id is missing or the view is not a
        // TextView; the quoted field name only labels that error.
        target.mTvStageName = finder.findRequiredViewAsType(source, 2131755753, "field 'mTvStageName'", TextView.class);
        target.mTvExt2 = finder.findRequiredViewAsType(source, 2131755775, "field 'mTvExt2'", TextView.class);
        target.mTvExt1 = finder.findRequiredViewAsType(source, 2131755752, "field 'mTvExt1'", TextView.class);
        target.mTvStageStatus = finder.findRequiredViewAsType(source, 2131755776, "field 'mTvStageStatus'", TextView.class);
        target.mTvChargeManName = finder.findRequiredViewAsType(source, 2131755777, "field 'mTvChargeManName'", TextView.class);
        target.mTvPlanTime = finder.findRequiredViewAsType(source, 2131755778, "field 'mTvPlanTime'", TextView.class);
        target.mTvActTime = finder.findRequiredViewAsType(source, 2131755779, "field 'mTvActTime'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvStageName = null;
        target.mTvExt2 = null;
        target.mTvExt1 = null;
        target.mTvStageStatus = null;
        target.mTvChargeManName = null;
        target.mTvPlanTime = null;
        target.mTvActTime = null;
        // Dropping the target is what marks the bindings as cleared for the check above.
        this.target = null;
    }
}
