/*
 * Creates the binding for a ProjectCompareEvaluateAdapter.ViewHolder by passing the finder and
 * source view to ProjectCompareEvaluateAdapter$ViewHolder_ViewBinding, which does the lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectCompareEvaluateAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectCompareEvaluateAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectCompareEvaluateAdapter.ViewHolder target, Object source) {
    return new ProjectCompareEvaluateAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
