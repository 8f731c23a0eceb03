/*
 * Creates a SaleOrderDetailFragment_ViewBinding for the given fragment, passing on the finder and
 * source. The binder itself holds no state.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SaleOrderDetailFragment_ViewBinder implements ViewBinder<SaleOrderDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final SaleOrderDetailFragment target, Object source) {
    return new SaleOrderDetailFragment_ViewBinding<>(target, finder, source);
  }
}
