/*
 * Supplies the binder for CustomerBillAdapter.ViewHolder: bind passes the holder, finder and
 * source to a new CustomerBillAdapter$ViewHolder_ViewBinding, which performs the lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerBillAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerBillAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerBillAdapter.ViewHolder target, Object source) {
    return new CustomerBillAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
