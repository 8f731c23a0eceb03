/*
 * Butter Knife binder that creates a ProjectInOrOutQueyFragment_ViewBinding to fill the search
 * fragment's two form views from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInOrOutQueyFragment_ViewBinder implements ViewBinder<ProjectInOrOutQueyFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectInOrOutQueyFragment target, Object source) {
    return new ProjectInOrOutQueyFragment_ViewBinding<>(target, finder, source);
  }
}
