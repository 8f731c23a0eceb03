/*
 * Lets ButterKnife bind EmployeeFeedDetailFragment: bind passes the finder, fragment and view
 * source to a new EmployeeFeedDetailFragment_ViewBinding, which assigns the views at once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmployeeFeedDetailFragment_ViewBinder implements ViewBinder<EmployeeFeedDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, EmployeeFeedDetailFragment target, Object source) {
    return new EmployeeFeedDetailFragment_ViewBinding<>(target, finder, source);
  }
}
