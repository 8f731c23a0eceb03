/*
 * Assigns the checkbox header view to ProjectFeeActualListFragment.mClvCheck and clears it again
 * on unbind.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;

public class ProjectFeeActualListFragment_ViewBinding<T extends ProjectFeeActualListFragment>
        implements Unbinder {
    protected T target;

    public ProjectFeeActualListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no clv_check view or that view is not a
        // CheckLineView, so the field is never left null after construction.
        target.mClvCheck = finder.findRequiredViewAsType(source, R.id.clv_check, "field 'mClvCheck'",
                CheckLineView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mClvCheck = null;

        this.target = null;
    }
}
