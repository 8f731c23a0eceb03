/*
 * Butter Knife entry point that binds the contract hub fragment by returning its ViewBinding as
 * the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractFragment_ViewBinder
    implements ViewBinder<ProjectContractFragment> {
  @Override public Unbinder bind(Finder finder, ProjectContractFragment target,
      Object source) {
    return new ProjectContractFragment_ViewBinding<>(target, finder, source);
  }
}
