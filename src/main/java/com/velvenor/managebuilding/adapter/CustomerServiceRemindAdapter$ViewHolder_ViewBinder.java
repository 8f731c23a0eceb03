/*
 * Lets ButterKnife bind the service-reminder row holder: bind passes the finder, holder and source
 * view to a new ViewBinding, which does the lookups and is the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerServiceRemindAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerServiceRemindAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerServiceRemindAdapter.ViewHolder target, Object source) {
    return new CustomerServiceRemindAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
