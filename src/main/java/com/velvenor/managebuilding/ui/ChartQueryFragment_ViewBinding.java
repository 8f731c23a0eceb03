/*
 * Finds six single-line views of a ChartQueryFragment in a source view by id and stores them in
 * the fragment's fields. Unbind clears them again. The constructor does every lookup at once. Each
 * binding can be unbound only once, because unbind clears its own target and a second call throws.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ChartQueryFragment_ViewBinding<T extends ChartQueryFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is a required, typed lookup, and the quoted field name is used in the error if
     * the id is missing or its view has another type.
     */
    public ChartQueryFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mSlvStartTime = finder.findRequiredViewAsType(source, R.id.slv_start_time, "field 'mSlvStartTime'", SingleLineViewNew.class);
        target.mSlvEndTime = finder.findRequiredViewAsType(source, R.id.slv_end_time, "field 'mSlvEndTime'", SingleLineViewNew.class);
        target.mSlvJobKind = finder.findRequiredViewAsType(source, R.id.slv_job_kind, "field 'mSlvJobKind'", SingleLineViewNew.class);
        target.mSlvJob = finder.findRequiredViewAsType(source, R.id.slv_job, "field 'mSlvJob'", SingleLineViewNew.class);
        target.mSlvMaterialKind = finder.findRequiredViewAsType(source, R.id.slv_material_kind, "field 'mSlvMaterialKind'", SingleLineViewNew.class);
        target.mSlvMaterialName = finder.findRequiredViewAsType(source, R.id.slv_material_name, "field 'mSlvMaterialName'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the null check and the clearing use one reference, and a null target
        // means unbind has already run.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSlvStartTime = null;
        target.mSlvEndTime = null;
        target.mSlvJobKind = null;
        target.mSlvJob = null;
        target.mSlvMaterialKind = null;
        target.mSlvMaterialName = null;

        // Clearing the target makes any later unbind throw instead of touching a released
        // fragment.
        this.target = null;
    }
}
