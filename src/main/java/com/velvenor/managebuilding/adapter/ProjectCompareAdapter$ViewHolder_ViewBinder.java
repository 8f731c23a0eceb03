/*
 * Creates the binding for a ProjectCompareAdapter.ViewHolder by passing the finder and source view
 * to ProjectCompareAdapter$ViewHolder_ViewBinding.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectCompareAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectCompareAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectCompareAdapter.ViewHolder target, Object source) {
    return new ProjectCompareAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
