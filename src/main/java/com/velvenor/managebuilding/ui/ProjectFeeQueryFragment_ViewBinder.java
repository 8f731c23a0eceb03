/*
 * Binds ProjectFeeQueryFragment's views by passing target, finder and source to a new
 * ProjectFeeQueryFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeQueryFragment_ViewBinder implements ViewBinder<ProjectFeeQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectFeeQueryFragment target, Object source) {
    return new ProjectFeeQueryFragment_ViewBinding<>(target, finder, source);
  }
}
