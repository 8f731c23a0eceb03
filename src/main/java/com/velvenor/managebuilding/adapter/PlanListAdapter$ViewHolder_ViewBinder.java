/*
 * Lets ButterKnife bind a PlanListAdapter.ViewHolder. It returns a binding object that fills the
 * holder's views from the given source and can clear them later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanListAdapter$ViewHolder_ViewBinder implements ViewBinder<PlanListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PlanListAdapter.ViewHolder target,
      Object source) {
    return new PlanListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
