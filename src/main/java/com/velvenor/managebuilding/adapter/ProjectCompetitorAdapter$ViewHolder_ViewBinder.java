/*
 * Creates the binding for a ProjectCompetitorAdapter.ViewHolder by passing the finder and source
 * view to ProjectCompetitorAdapter$ViewHolder_ViewBinding.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectCompetitorAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectCompetitorAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectCompetitorAdapter.ViewHolder target, Object source) {
    return new ProjectCompetitorAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
