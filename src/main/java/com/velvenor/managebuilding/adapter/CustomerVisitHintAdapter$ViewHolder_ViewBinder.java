/*
 * Lets ButterKnife bind a CustomerVisitHintAdapter row holder: bind creates the binding object,
 * which looks up the views at once and is returned so they can be cleared later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerVisitHintAdapter$ViewHolder_ViewBinder implements ViewBinder<CustomerVisitHintAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CustomerVisitHintAdapter.ViewHolder target, Object source) {
    return new CustomerVisitHintAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
