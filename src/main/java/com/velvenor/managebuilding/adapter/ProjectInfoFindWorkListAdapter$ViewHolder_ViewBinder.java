/*
 * Butter Knife binder for the ProjectInfoFindWorkListAdapter holder; bind returns a new binding,
 * which fills the holder's eight view fields from source and serves as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInfoFindWorkListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectInfoFindWorkListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectInfoFindWorkListAdapter.ViewHolder target, Object source) {
    return new ProjectInfoFindWorkListAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
