/*
 * Connects the view binding to CustomerProblemQueryFragment: bind returns a new
 * CustomerProblemQueryFragment_ViewBinding as the Unbinder for its four rows.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemQueryFragment_ViewBinder implements ViewBinder<CustomerProblemQueryFragment> {
  @Override public Unbinder bind(Finder finder, CustomerProblemQueryFragment target, Object source) {
    return new CustomerProblemQueryFragment_ViewBinding<>(target, finder, source);
  }
}
