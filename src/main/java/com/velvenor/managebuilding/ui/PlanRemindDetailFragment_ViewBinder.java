/*
 * Creates a PlanRemindDetailFragment_ViewBinding that looks up the views of a
 * PlanRemindDetailFragment.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanRemindDetailFragment_ViewBinder implements ViewBinder<PlanRemindDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PlanRemindDetailFragment target, Object source) {
    return new PlanRemindDetailFragment_ViewBinding<>(target, finder, source);
  }
}
