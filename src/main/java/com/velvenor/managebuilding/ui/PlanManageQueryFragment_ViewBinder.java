/*
 * Generated ButterKnife factory for PlanManageQueryFragment. Its bind method creates the view
 * binding, which fills the four row fields and later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butterknife. Do not modify!
public final class PlanManageQueryFragment_ViewBinder implements ViewBinder<PlanManageQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, PlanManageQueryFragment target, Object source) {
    return new PlanManageQueryFragment_ViewBinding<>(target, finder, source);
  }
}
