/*
 * Lets ButterKnife bind the back-list row holder: bind passes the finder, holder and source view
 * to a new ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemBackListAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerProblemBackListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerProblemBackListAdapter.ViewHolder target, Object source) {
    return new CustomerProblemBackListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
