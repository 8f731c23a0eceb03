/*
 * Implements the ButterKnife ViewBinder contract for the project-diary row holder. bind passes the
 * finder, holder and source view to a new binding object, which the caller later unbinds.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDiaryAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectDiaryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectDiaryAdapter.ViewHolder target,
                                          Object source) {
    return new ProjectDiaryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
