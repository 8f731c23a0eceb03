/*
 * Supplies Butter Knife with the binder for WorkSummaryAdapter.ViewHolder; each bind call builds a
 * new binding that resolves the holder's views immediately.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkSummaryAdapter$ViewHolder_ViewBinder
  implements ViewBinder<WorkSummaryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorkSummaryAdapter.ViewHolder target, Object source) {
    return new WorkSummaryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
