/*
 * Butter Knife entry point for the ProjectFileAdapter row holder: bind creates the binding that
 * fills the holder's four view fields from source and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFileAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectFileAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectFileAdapter.ViewHolder target, Object source) {
    return new ProjectFileAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
