/*
 * Creates the binding for ProjectSignCollectListFragment, which assigns its five header views at
 * once and returns the Unbinder that clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSignCollectListFragment_ViewBinder implements ViewBinder<ProjectSignCollectListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectSignCollectListFragment target, Object source) {
    return new ProjectSignCollectListFragment_ViewBinding<>(target, finder, source);
  }
}
