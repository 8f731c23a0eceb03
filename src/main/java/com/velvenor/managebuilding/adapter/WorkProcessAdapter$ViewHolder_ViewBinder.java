/*
 * Links each row holder of the work-process list to its views by building a binding object that
 * fills the holder's view fields from the given source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkProcessAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkProcessAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final WorkProcessAdapter.ViewHolder target,
      Object source) {
    return new WorkProcessAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
