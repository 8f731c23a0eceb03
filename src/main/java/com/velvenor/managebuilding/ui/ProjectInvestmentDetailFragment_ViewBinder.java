/*
 * ButterKnife ViewBinder hook that creates the binding object for a detail fragment and source,
 * and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectInvestmentDetailFragment_ViewBinder
    implements ViewBinder<ProjectInvestmentDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectInvestmentDetailFragment target, Object source) {
    return new ProjectInvestmentDetailFragment_ViewBinding<>(target, finder, source);
  }
}
