/*
 * Factory that ButterKnife calls to bind ProjectContractSearchListFragment. It wraps target,
 * finder and source in a new ProjectContractSearchListFragment_ViewBinding and returns it.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractSearchListFragment_ViewBinder implements ViewBinder<ProjectContractSearchListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectContractSearchListFragment target, Object source) {
    return new ProjectContractSearchListFragment_ViewBinding<>(target, finder, source);
  }
}
