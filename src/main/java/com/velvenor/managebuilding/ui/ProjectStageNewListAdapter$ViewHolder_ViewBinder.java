/*
 * Implements ButterKnife's ViewBinder for the stage row holder: bind passes the finder, holder and
 * source view to a new ViewBinding, which does the view lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectStageNewListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectStageNewListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectStageNewListAdapter.ViewHolder target, Object source) {
    return new ProjectStageNewListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
