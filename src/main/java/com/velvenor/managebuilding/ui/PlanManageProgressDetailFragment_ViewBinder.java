/*
 * Creates the detail fragment's view binding by passing target, finder and source straight to the
 * binding's constructor, which does all the lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanManageProgressDetailFragment_ViewBinder
  implements ViewBinder<PlanManageProgressDetailFragment>
{
  @Override
  public Unbinder bind(Finder finder, PlanManageProgressDetailFragment target, Object source)
  {
    return new PlanManageProgressDetailFragment_ViewBinding<>(target, finder, source);
  }
}
