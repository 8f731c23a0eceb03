/*
 * Creates the binding that fills a CustomerPersonAdapter.ViewHolder's view fields from a source.
 * ButterKnife keeps the returned Unbinder to clear them later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerPersonAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerPersonAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerPersonAdapter.ViewHolder target, Object source) {
    return new CustomerPersonAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
