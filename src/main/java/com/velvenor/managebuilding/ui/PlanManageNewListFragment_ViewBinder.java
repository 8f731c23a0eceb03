/*
 * Lets ButterKnife bind the fragment by creating a PlanManageNewListFragment_ViewBinding from the
 * target, finder and source, and returning it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanManageNewListFragment_ViewBinder implements ViewBinder<PlanManageNewListFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, PlanManageNewListFragment target,
      Object source) {
    return new PlanManageNewListFragment_ViewBinding<>(target, finder, source);
  }
}
