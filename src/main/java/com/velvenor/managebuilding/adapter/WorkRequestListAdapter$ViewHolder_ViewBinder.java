/*
 * Supplies Butter Knife with the binder for WorkRequestListAdapter.ViewHolder; each bind call
 * builds a new binding that looks up the holder's views from source at once.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkRequestListAdapter$ViewHolder_ViewBinder
  implements ViewBinder<WorkRequestListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorkRequestListAdapter.ViewHolder target, Object source) {
    return new WorkRequestListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
