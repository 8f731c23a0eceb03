/*
 * Lets ButterKnife bind EmployeeFeedQueryFragment: bind passes the finder, fragment and view
 * source to a new EmployeeFeedQueryFragment_ViewBinding, which assigns the views at once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmployeeFeedQueryFragment_ViewBinder implements ViewBinder<EmployeeFeedQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, EmployeeFeedQueryFragment target, Object source) {
    return new EmployeeFeedQueryFragment_ViewBinding<>(target, finder, source);
  }
}
