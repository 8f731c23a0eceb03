/*
 * Creates the ButterKnife binding for a ProductLedgerListAdapter row holder; bind hands target and
 * source straight to that binding's constructor.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductLedgerListAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductLedgerListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductLedgerListAdapter.ViewHolder target, Object source) {
    return new ProductLedgerListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
