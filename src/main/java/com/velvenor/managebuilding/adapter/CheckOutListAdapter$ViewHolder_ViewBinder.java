/*
 * Supplies ButterKnife with the binding for CheckOutListAdapter.ViewHolder by building a
 * CheckOutListAdapter$ViewHolder_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckOutListAdapter$ViewHolder_ViewBinder implements ViewBinder<CheckOutListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CheckOutListAdapter.ViewHolder target, Object source) {
    return new CheckOutListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
