/*
 * Supplies Butter Knife with the binder for WorkRequestSubAdapter.ViewHolder; each bind call
 * builds a new binding that resolves the holder's views immediately.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkRequestSubAdapter$ViewHolder_ViewBinder
  implements ViewBinder<WorkRequestSubAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorkRequestSubAdapter.ViewHolder target, Object source) {
    return new WorkRequestSubAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
