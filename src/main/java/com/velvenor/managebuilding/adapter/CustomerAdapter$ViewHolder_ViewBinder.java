/*
 * Supplies the binder for CustomerAdapter.ViewHolder: bind passes the holder, finder and source to
 * a new CustomerAdapter$ViewHolder_ViewBinding, which does the view lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerAdapter.ViewHolder target, Object source) {
    return new CustomerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
