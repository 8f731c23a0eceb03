/*
 * Connects ButterKnife's lookup to OnGoingProjectAdapter.ViewHolder: bind passes target, finder
 * and source to a new binding, which it returns as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OnGoingProjectAdapter$ViewHolder_ViewBinder implements ViewBinder<OnGoingProjectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OnGoingProjectAdapter.ViewHolder target, Object source) {
    return new OnGoingProjectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
