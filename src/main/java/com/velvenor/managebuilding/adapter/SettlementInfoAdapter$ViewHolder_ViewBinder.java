/*
 * Connects SettlementInfoAdapter.ViewHolder to its view lookups: bind passes the holder, the
 * Finder and the source view to a new SettlementInfoAdapter$ViewHolder_ViewBinding and returns
 * that as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettlementInfoAdapter$ViewHolder_ViewBinder implements ViewBinder<SettlementInfoAdapter.ViewHolder> {
   @Override
   public Unbinder bind(Finder finder, SettlementInfoAdapter.ViewHolder target, Object source) {
      return new SettlementInfoAdapter$ViewHolder_ViewBinding<>(target, finder, source);
   }
}
