/*
 * Supplies ButterKnife with a binder for BuyApplyListAdapter.ViewHolder. Each bind call returns a
 * new binding that holds the target until it is unbound.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyApplyListAdapter$ViewHolder_ViewBinder implements ViewBinder<BuyApplyListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final BuyApplyListAdapter.ViewHolder target,
      Object source) {
    return new BuyApplyListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
