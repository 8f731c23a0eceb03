/*
 * Binds ProjectFeeQueryOldFragment's views by passing target, finder and source to a new
 * ProjectFeeQueryOldFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeQueryOldFragment_ViewBinder implements ViewBinder<ProjectFeeQueryOldFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectFeeQueryOldFragment target, Object source) {
    return new ProjectFeeQueryOldFragment_ViewBinding<>(target, finder, source);
  }
}
