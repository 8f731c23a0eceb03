/*
 * Assigns the eight view fields of a ProjectInfoFindWorkListAdapter holder by looking up each id
 * in source, and undoes that in unbind. target is the shared state: unbind reads it, nulls every
 * field, then clears it, so a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectInfoFindWorkListAdapter$ViewHolder_ViewBinding<T extends ProjectInfoFindWorkListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectInfoFindWorkListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view's class differs from the one
    // passed, and the message holds the quoted field name. The first failure leaves the remaining
    // fields unset.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvProject = finder.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvPlanStatus = finder.findRequiredViewAsType(source, R.id.tvPlanStatus, "field 'tvPlanStatus'", TextView.class);
    target.tvProjectKind = finder.findRequiredViewAsType(source, R.id.tvProjectKind, "field 'tvProjectKind'", TextView.class);
    target.tvPerson = finder.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvWorktype = finder.findRequiredViewAsType(source, R.id.tvWorktype, "field 'tvWorktype'", TextView.class);
    target.tvMumber = finder.findRequiredViewAsType(source, R.id.tvMumber, "field 'tvMumber'", TextView.class);
    target.tvJuli = finder.findRequiredViewAsType(source, R.id.tvJuli, "field 'tvJuli'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivIcon = null;
    target.tvProject = null;
    target.tvPlanStatus = null;
    target.tvProjectKind = null;
    target.tvPerson = null;
    target.tvWorktype = null;
    target.tvMumber = null;
    target.tvJuli = null;

    this.target = null;
  }
}
