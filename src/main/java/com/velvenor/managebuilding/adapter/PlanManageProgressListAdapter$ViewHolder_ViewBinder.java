/*
 * Lets ButterKnife bind a PlanManageProgressListAdapter.ViewHolder. It returns a binding object
 * that fills the holder's views from the given source and can clear them later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanManageProgressListAdapter$ViewHolder_ViewBinder implements ViewBinder<PlanManageProgressListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PlanManageProgressListAdapter.ViewHolder target,
      Object source) {
    return new PlanManageProgressListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
