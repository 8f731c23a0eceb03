/*
 * Creates the binding for ProjectSignCollectDateNewListFragment, which assigns its project, date
 * and search views at once and returns the Unbinder that clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSignCollectDateNewListFragment_ViewBinder implements ViewBinder<ProjectSignCollectDateNewListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectSignCollectDateNewListFragment target, Object source) {
    return new ProjectSignCollectDateNewListFragment_ViewBinding<>(target, finder, source);
  }
}
