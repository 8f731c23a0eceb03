/*
 * Links each row holder of the work-distribute list to its views by building a binding object that
 * fills the holder's view fields from the given source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkDistributeAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkDistributeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final WorkDistributeAdapter.ViewHolder target,
      Object source) {
    return new WorkDistributeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
