/*
 * Supplies the binder for CustomerContactStatisticsAdapter.ViewHolder: bind passes the holder,
 * finder and source to a new CustomerContactStatisticsAdapter$ViewHolder_ViewBinding, which does
 * the lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerContactStatisticsAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerContactStatisticsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerContactStatisticsAdapter.ViewHolder target, Object source) {
    return new CustomerContactStatisticsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
