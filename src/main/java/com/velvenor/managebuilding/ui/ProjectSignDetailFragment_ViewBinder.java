/*
 * Connects the view-binding framework to the fragment by creating a
 * ProjectSignDetailFragment_ViewBinding for each target and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSignDetailFragment_ViewBinder implements ViewBinder<ProjectSignDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, final ProjectSignDetailFragment target, Object source) {
    return new ProjectSignDetailFragment_ViewBinding<>(target, finder, source);
  }
}
