/*
 * Creates the binding for ProjectSelectListFragment, which assigns the fragment's header views at
 * once and returns the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSelectListFragment_ViewBinder implements ViewBinder<ProjectSelectListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectSelectListFragment target, Object source) {
    return new ProjectSelectListFragment_ViewBinding<>(target, finder, source);
  }
}
