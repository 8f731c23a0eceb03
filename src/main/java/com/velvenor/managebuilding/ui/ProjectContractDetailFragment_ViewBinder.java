/*
 * Butter Knife entry point that binds the detail fragment by creating its ViewBinding, which is
 * also the returned Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractDetailFragment_ViewBinder
    implements ViewBinder<ProjectContractDetailFragment> {
  @Override public Unbinder bind(Finder finder, ProjectContractDetailFragment target,
      Object source) {
    return new ProjectContractDetailFragment_ViewBinding<>(target, finder, source);
  }
}
