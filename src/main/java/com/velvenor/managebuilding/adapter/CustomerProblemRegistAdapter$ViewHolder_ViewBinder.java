/*
 * Lets ButterKnife bind the registration row holder: bind passes the finder, holder and source
 * view to a new ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemRegistAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerProblemRegistAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerProblemRegistAdapter.ViewHolder target, Object source) {
    return new CustomerProblemRegistAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
