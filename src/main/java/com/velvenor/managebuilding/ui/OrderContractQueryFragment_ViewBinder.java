/*
 * Connects OrderContractQueryFragment to ButterKnife by creating an
 * OrderContractQueryFragment_ViewBinding for the given target, finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderContractQueryFragment_ViewBinder implements ViewBinder<OrderContractQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderContractQueryFragment target, Object source) {
    return new OrderContractQueryFragment_ViewBinding<>(target, finder, source);
  }
}
