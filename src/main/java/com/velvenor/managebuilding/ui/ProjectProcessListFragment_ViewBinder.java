/*
 * Binds ProjectProcessListFragment's views by returning a new
 * ProjectProcessListFragment_ViewBinding for the target, finder and source it is given.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectProcessListFragment_ViewBinder implements ViewBinder<ProjectProcessListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectProcessListFragment target, Object source) {
    return new ProjectProcessListFragment_ViewBinding<>(target, finder, source
        );
  }
}
