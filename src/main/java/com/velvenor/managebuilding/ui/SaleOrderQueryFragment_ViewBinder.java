/*
 * Factory that ButterKnife calls to bind SaleOrderQueryFragment's view fields, returning a
 * SaleOrderQueryFragment_ViewBinding for the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class SaleOrderQueryFragment_ViewBinder implements ViewBinder<SaleOrderQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, SaleOrderQueryFragment target, Object source) {
    return new SaleOrderQueryFragment_ViewBinding<SaleOrderQueryFragment>(target, finder, source);
  }
}
