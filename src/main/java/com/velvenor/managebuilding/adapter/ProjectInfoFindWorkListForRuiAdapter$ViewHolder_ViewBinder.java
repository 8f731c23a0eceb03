/*
 * Butter Knife binder for the ProjectInfoFindWorkListForRuiAdapter holder; bind hands target,
 * finder and source to a new binding, which fills five view fields and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInfoFindWorkListForRuiAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectInfoFindWorkListForRuiAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectInfoFindWorkListForRuiAdapter.ViewHolder target, Object source) {
    return new ProjectInfoFindWorkListForRuiAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
