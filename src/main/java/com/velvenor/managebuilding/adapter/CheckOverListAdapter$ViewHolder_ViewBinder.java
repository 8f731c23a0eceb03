/*
 * Supplies ButterKnife with the binding for CheckOverListAdapter.ViewHolder by building a
 * CheckOverListAdapter$ViewHolder_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOverListAdapter$ViewHolder_ViewBinder implements ViewBinder<CheckOverListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CheckOverListAdapter.ViewHolder target, Object source) {
    return new CheckOverListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
