/*
 * Lets ButterKnife bind ProjectCompareEvaluateListFragment's header views by constructing its
 * ViewBinding for the given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectCompareEvaluateListFragment_ViewBinder implements ViewBinder<ProjectCompareEvaluateListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectCompareEvaluateListFragment target, Object source) {
    return new ProjectCompareEvaluateListFragment_ViewBinding<>(target, finder, source);
  }
}
