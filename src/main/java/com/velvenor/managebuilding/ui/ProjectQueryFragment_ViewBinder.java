/*
 * Butterknife glue that creates a ProjectQueryFragment_ViewBinding for the given fragment and view
 * source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectQueryFragment_ViewBinder implements ViewBinder<ProjectQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectQueryFragment target, Object source) {
    return new ProjectQueryFragment_ViewBinding<>(target, finder, source);
  }
}
