/*
 * Factory that ButterKnife calls to bind SaleOrderSubDetailFragment's view fields, returning a
 * SaleOrderSubDetailFragment_ViewBinding that also serves as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class SaleOrderSubDetailFragment_ViewBinder implements ViewBinder<SaleOrderSubDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, SaleOrderSubDetailFragment target, Object source) {
    return new SaleOrderSubDetailFragment_ViewBinding<SaleOrderSubDetailFragment>(target, finder, source);
  }
}
