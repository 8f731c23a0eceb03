/*
 * Fills the six header LinearLayout fields of a ProjectComprehensiveQueryFragment from a view
 * source and clears them on unbind. The constructor looks up each field by id as a required
 * LinearLayout and keeps the target so unbind can null the same fields. unbind works only once,
 * because it clears target and throws on any later call.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

@SuppressWarnings("unchecked")
public class ProjectComprehensiveQueryFragment_ViewBinding<T extends ProjectComprehensiveQueryFragment> implements Unbinder {
  protected T target;

  public ProjectComprehensiveQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails, naming the quoted field, if the id is missing from the source or
    // the view is not a LinearLayout.
    target.llUnderwayProject = finder.findRequiredViewAsType(source, R.id.ll_underway_project, "field 'llUnderwayProject'", LinearLayout.class);
    target.llOverProject = finder.findRequiredViewAsType(source, R.id.ll_over_project, "field 'llOverProject'", LinearLayout.class);
    target.llMyPartProject = finder.findRequiredViewAsType(source, R.id.ll_my_part_project, "field 'llMyPartProject'", LinearLayout.class);
    target.llYearProject = finder.findRequiredViewAsType(source, R.id.ll_year_project, "field 'llYearProject'", LinearLayout.class);
    target.llPotentialProject = finder.findRequiredViewAsType(source, R.id.ll_potential_project, "field 'llPotentialProject'", LinearLayout.class);
    target.llAllProject = finder.findRequiredViewAsType(source, R.id.ll_all_project, "field 'llAllProject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llUnderwayProject = null;
    target.llOverProject = null;
    target.llMyPartProject = null;
    target.llYearProject = null;
    target.llPotentialProject = null;
    target.llAllProject = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
