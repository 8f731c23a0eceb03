/*
 * Implements ButterKnife's ViewBinder for the settlement row holder, returning a
 * ViewHolder_ViewBinding that performs the lookups and later acts as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySettleListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MySettleListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MySettleListAdapter.ViewHolder target, Object source) {
    return new MySettleListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
