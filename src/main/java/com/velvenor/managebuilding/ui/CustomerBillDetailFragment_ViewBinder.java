/*
 * Lets ButterKnife bind a CustomerBillDetailFragment by creating the binding object that finds its
 * fifteen rows in the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerBillDetailFragment_ViewBinder implements ViewBinder<CustomerBillDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerBillDetailFragment target, Object source) {
    return new CustomerBillDetailFragment_ViewBinding<>(target, finder, source);
  }
}
