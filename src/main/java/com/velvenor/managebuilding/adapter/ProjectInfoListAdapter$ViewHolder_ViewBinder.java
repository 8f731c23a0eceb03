/*
 * Butter Knife binder for the ProjectInfoListAdapter holder; bind returns a new binding, which
 * fills the holder's five view fields and later serves as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInfoListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectInfoListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectInfoListAdapter.ViewHolder target, Object source) {
    return new ProjectInfoListAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
