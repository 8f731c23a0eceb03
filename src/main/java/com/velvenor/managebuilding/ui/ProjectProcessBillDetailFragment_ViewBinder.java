/*
 * Gives ButterKnife the binder for ProjectProcessBillDetailFragment, which creates a
 * ProjectProcessBillDetailFragment_ViewBinding over the given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectProcessBillDetailFragment_ViewBinder implements ViewBinder<ProjectProcessBillDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectProcessBillDetailFragment target, Object source) {
    return new ProjectProcessBillDetailFragment_ViewBinding<>(target, finder, source);
  }
}
