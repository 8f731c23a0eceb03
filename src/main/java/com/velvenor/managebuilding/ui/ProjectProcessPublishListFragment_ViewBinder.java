/*
 * Builds a ProjectProcessPublishListFragment_ViewBinding for the given fragment, finder and
 * source, and returns it as the Unbinder that later clears the binding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProjectProcessPublishListFragment_ViewBinder implements ViewBinder<ProjectProcessPublishListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectProcessPublishListFragment target, Object source) {
    return new ProjectProcessPublishListFragment_ViewBinding<>(target, finder, source);
  }
}
