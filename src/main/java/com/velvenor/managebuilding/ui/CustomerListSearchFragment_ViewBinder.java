/*
 * Lets ButterKnife bind CustomerListSearchFragment by creating its ViewBinding, which fills the
 * views at once and later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerListSearchFragment_ViewBinder implements ViewBinder<CustomerListSearchFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerListSearchFragment target, Object source) {
    return new CustomerListSearchFragment_ViewBinding<>(target, finder, source);
  }
}
