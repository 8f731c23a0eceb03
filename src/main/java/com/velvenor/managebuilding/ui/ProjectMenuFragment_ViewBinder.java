/*
 * Lets ButterKnife bind a ProjectMenuFragment by wrapping the target, finder and source in a new
 * ProjectMenuFragment_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectMenuFragment_ViewBinder implements ViewBinder<ProjectMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectMenuFragment target, Object source) {
    return new ProjectMenuFragment_ViewBinding<>(target, finder, source);
  }
}
