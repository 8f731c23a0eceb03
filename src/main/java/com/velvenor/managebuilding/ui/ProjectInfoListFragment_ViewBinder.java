/*
 * Butter Knife binder that creates a ProjectInfoListFragment_ViewBinding to fill the project
 * list's three search-header views from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInfoListFragment_ViewBinder implements ViewBinder<ProjectInfoListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectInfoListFragment target, Object source) {
    return new ProjectInfoListFragment_ViewBinding<>(target, finder, source);
  }
}
