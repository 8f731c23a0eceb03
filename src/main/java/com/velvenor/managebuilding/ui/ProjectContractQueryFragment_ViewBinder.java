/*
 * Factory that ButterKnife calls to bind ProjectContractQueryFragment. It wraps target, finder and
 * source in a new ProjectContractQueryFragment_ViewBinding and returns it.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractQueryFragment_ViewBinder implements ViewBinder<ProjectContractQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectContractQueryFragment target, Object source) {
    return new ProjectContractQueryFragment_ViewBinding<>(target, finder, source);
  }
}
