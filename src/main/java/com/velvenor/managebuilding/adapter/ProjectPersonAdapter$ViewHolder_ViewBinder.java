/*
 * Butter Knife entry point for ProjectPersonAdapter.ViewHolder: bind creates the binding that
 * fills the holder's four view fields from source and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectPersonAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectPersonAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectPersonAdapter.ViewHolder target, Object source) {
    return new ProjectPersonAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
