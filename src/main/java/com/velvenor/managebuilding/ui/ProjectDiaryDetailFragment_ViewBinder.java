/*
 * Butter Knife binder for ProjectDiaryDetailFragment: bind creates a
 * ProjectDiaryDetailFragment_ViewBinding that looks up the fragment's views in the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDiaryDetailFragment_ViewBinder implements ViewBinder<ProjectDiaryDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ProjectDiaryDetailFragment target, Object source) {
    return new ProjectDiaryDetailFragment_ViewBinding<>(target, finder, source);
  }
}
