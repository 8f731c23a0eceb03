/*
 * Connects ButterKnife's lookup to OfficeSupplyAdapter.ViewHolder: bind passes target, finder and
 * source to a new binding, which it returns as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfficeSupplyAdapter$ViewHolder_ViewBinder implements ViewBinder<OfficeSupplyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OfficeSupplyAdapter.ViewHolder target, Object source) {
    return new OfficeSupplyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
