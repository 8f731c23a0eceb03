/*
 * Fills the four SingleLineViewNew fields of a PotentialProjectQueryFragment from a layout and
 * clears them again on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PotentialProjectQueryFragment_ViewBinding<T extends PotentialProjectQueryFragment> implements Unbinder {
    protected T target;

    /**
     * Each field is looked up by its id in source and cast to SingleLineViewNew. The quoted field
     * name labels the lookup.
     */
    public PotentialProjectQueryFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.slvProjectName = finder.findRequiredViewAsType(source, R.id.slv_project_name, "field 'slvProjectName'", SingleLineViewNew.class);
        target.slvBeginContactTime = finder.findRequiredViewAsType(source, R.id.slv_begin_contact_time, "field 'slvBeginContactTime'", SingleLineViewNew.class);
        target.slvEndContactTime = finder.findRequiredViewAsType(source, R.id.slv_end_contact_time, "field 'slvEndContactTime'", SingleLineViewNew.class);
        target.slvPartaName = finder.findRequiredViewAsType(source, R.id.slv_parta_name, "field 'slvPartaName'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        // unbind may run once per binding: it nulls the target, so a second call meets the null
        // check and throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.slvProjectName = null;
        target.slvBeginContactTime = null;
        target.slvEndContactTime = null;
        target.slvPartaName = null;
        this.target = null;
    }
}
