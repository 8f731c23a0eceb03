/*
 * Connects ButterKnife's binding lookup to RetailInAdapter.ViewHolder by creating the matching
 * view-binding object per request.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RetailInAdapter$ViewHolder_ViewBinder implements ViewBinder<RetailInAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RetailInAdapter.ViewHolder target, Object source) {
    return new RetailInAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
