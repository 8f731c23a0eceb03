/*
 * Connects the view binding to CustomerProblemDetailFragment: bind builds a
 * CustomerProblemDetailFragment_ViewBinding and returns it as the Unbinder that later clears the
 * fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemDetailFragment_ViewBinder implements ViewBinder<CustomerProblemDetailFragment> {
  @Override public Unbinder bind(Finder finder, CustomerProblemDetailFragment target, Object source) {
    return new CustomerProblemDetailFragment_ViewBinding<>(target, finder, source);
  }
}
