/*
 * Supplies the Unbinder for an ExpertListAdapter.ViewHolder: bind hands the target, finder and
 * source to a new binding object, and that object's constructor performs every view lookup.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpertListAdapter$ViewHolder_ViewBinder implements ViewBinder<ExpertListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final ExpertListAdapter.ViewHolder target,
      Object source) {
    return new ExpertListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
