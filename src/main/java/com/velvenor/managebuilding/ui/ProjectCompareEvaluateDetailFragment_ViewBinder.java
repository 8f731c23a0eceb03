/*
 * Lets ButterKnife bind ProjectCompareEvaluateDetailFragment's views by constructing its
 * ViewBinding for the given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectCompareEvaluateDetailFragment_ViewBinder implements ViewBinder<ProjectCompareEvaluateDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectCompareEvaluateDetailFragment target, Object source) {
    return new ProjectCompareEvaluateDetailFragment_ViewBinding<>(target, finder, source);
  }
}
