/*
 * Lets ButterKnife bind the deal-list row holder: bind passes the finder, holder and source view
 * to a new ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemDealListAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerProblemDealListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerProblemDealListAdapter.ViewHolder target, Object source) {
    return new CustomerProblemDealListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
