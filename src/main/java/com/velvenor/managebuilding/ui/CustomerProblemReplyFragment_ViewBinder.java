/*
 * Gives ButterKnife the binder for the reply fragment: bind hands finder, fragment and source to a
 * new CustomerProblemReplyFragment_ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerProblemReplyFragment_ViewBinder implements ViewBinder<CustomerProblemReplyFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerProblemReplyFragment target, Object source) {
    return new CustomerProblemReplyFragment_ViewBinding(target, finder, source);
  }
}
