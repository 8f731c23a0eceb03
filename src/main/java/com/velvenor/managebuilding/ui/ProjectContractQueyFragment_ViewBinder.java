/*
 * Factory that ButterKnife calls to bind ProjectContractQueyFragment. It wraps target, finder and
 * source in a new ProjectContractQueyFragment_ViewBinding and returns it.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectContractQueyFragment_ViewBinder implements ViewBinder<ProjectContractQueyFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectContractQueyFragment target, Object source) {
    return new ProjectContractQueyFragment_ViewBinding<>(target, finder, source);
  }
}
