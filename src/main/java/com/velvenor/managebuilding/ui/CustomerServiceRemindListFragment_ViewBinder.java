/*
 * Binds a CustomerServiceRemindListFragment by creating its ViewBinding, which looks up the header
 * views in source and serves as the Unbinder that clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerServiceRemindListFragment_ViewBinder implements ViewBinder<CustomerServiceRemindListFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerServiceRemindListFragment target, Object source) {
    return new CustomerServiceRemindListFragment_ViewBinding<>(target, finder, source);
  }
}
