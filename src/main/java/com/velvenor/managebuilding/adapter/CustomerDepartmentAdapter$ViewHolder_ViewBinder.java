/*
 * Creates the binding that fills a CustomerDepartmentAdapter.ViewHolder's view fields from a
 * source. ButterKnife calls bind and keeps the returned Unbinder to clear those fields later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerDepartmentAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerDepartmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerDepartmentAdapter.ViewHolder target, Object source) {
    return new CustomerDepartmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
