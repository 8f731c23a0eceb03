/*
 * Resolves the icon and four text views of a ProjectLedgerListAdapter row by id into the holder,
 * and nulls all five on unbind. The constructor stores the holder so unbind can reach it.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectLedgerListAdapter$ViewHolder_ViewBinding<T extends ProjectLedgerListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProjectLedgerListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required and checked against the given class. Failure names the field in
        // its message.
        target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvProject = finder.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvPlanStatus = finder.findRequiredViewAsType(source, R.id.tv_plan_status, "field 'tvPlanStatus'", TextView.class);
        target.tvProjectKind = finder.findRequiredViewAsType(source, R.id.tv_project_kind, "field 'tvProjectKind'", TextView.class);
        target.tvPerson = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind works once. After target is cleared, a repeat call throws instead of passing
        // silently.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        target.ivIcon = null;
        target.tvProject = null;
        target.tvPlanStatus = null;
        target.tvProjectKind = null;
        target.tvPerson = null;
        this.target = null;
    }
}
