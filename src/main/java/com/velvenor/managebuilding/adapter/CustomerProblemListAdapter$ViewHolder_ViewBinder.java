/*
 * Lets ButterKnife bind the problem-list row holder: bind passes the finder, holder and source
 * view to a new ViewBinding, which does the lookups and is the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemListAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerProblemListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerProblemListAdapter.ViewHolder target, Object source) {
    return new CustomerProblemListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
