/*
 * Finds the five views of a potential-project row through a Finder and stores them in the holder's
 * fields, and clears them again on unbind. Every lookup happens in the constructor, so each id
 * must exist in the source with the stated type, or binding fails at once. The binding keeps the
 * holder as its only state, and that reference also records whether unbind has already run.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PotentialProjectListAdapter$ViewHolder_ViewBinding<T extends PotentialProjectListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PotentialProjectListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.ivIcon = finder.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvProject = finder.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
        target.tvPlanStatus = finder.findRequiredViewAsType(source, R.id.tvPlanStatus, "field 'tvPlanStatus'", TextView.class);
        target.tvProjectKind = finder.findRequiredViewAsType(source, R.id.tvProjectKind, "field 'tvProjectKind'", TextView.class);
        target.tvPerson = finder.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.ivIcon = null;
        target.tvProject = null;
        target.tvPlanStatus = null;
        target.tvProjectKind = null;
        target.tvPerson = null;

        // Dropping the holder reference marks this binding as cleared for the check above.
        this.target = null;
    }
}
