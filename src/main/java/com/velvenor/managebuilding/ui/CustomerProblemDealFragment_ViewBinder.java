/*
 * Gives ButterKnife a binding for CustomerProblemDealFragment by building a
 * CustomerProblemDealFragment_ViewBinding over the given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemDealFragment_ViewBinder implements ViewBinder<CustomerProblemDealFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerProblemDealFragment target, Object source) {
    return new CustomerProblemDealFragment_ViewBinding<>(target, finder, source);
  }
}
