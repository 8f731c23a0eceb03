/*
 * Butter Knife entry point for ProjectProcessAdapter.ViewHolder: bind builds the binding that
 * fills the holder's fourteen view fields from source and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectProcessAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectProcessAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectProcessAdapter.ViewHolder target, Object source) {
    return new ProjectProcessAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
