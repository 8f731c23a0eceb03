/*
 * Links each row holder of the work-process detail list to its views by building a binding object
 * that fills the holder's view fields from the given source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkProcessDetailAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkProcessDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final WorkProcessDetailAdapter.ViewHolder target,
      Object source) {
    return new WorkProcessDetailAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
