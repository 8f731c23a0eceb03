/*
 * Lets ButterKnife bind CustomerVisitHintDetailFragment: bind builds the ViewBinding that looks up
 * the views and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerVisitHintDetailFragment_ViewBinder implements ViewBinder<CustomerVisitHintDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerVisitHintDetailFragment target, Object source) {
    return new CustomerVisitHintDetailFragment_ViewBinding<>(target, finder, source);
  }
}
