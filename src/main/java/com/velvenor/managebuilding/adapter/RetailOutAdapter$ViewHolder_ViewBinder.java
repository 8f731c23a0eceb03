/*
 * Connects ButterKnife's binding lookup to RetailOutAdapter.ViewHolder by creating the matching
 * view-binding object per request.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetailOutAdapter$ViewHolder_ViewBinder implements ViewBinder<RetailOutAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RetailOutAdapter.ViewHolder target, Object source) {
    return new RetailOutAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
