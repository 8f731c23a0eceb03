/*
 * Binds views into a QueryDateFragment by creating a QueryDateFragment_ViewBinding for the target,
 * finder and source and returning it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryDateFragment_ViewBinder implements ViewBinder<QueryDateFragment> {
  @Override
  public Unbinder bind(Finder finder, QueryDateFragment target, Object source) {
    return new QueryDateFragment_ViewBinding<>(target, finder, source);
  }
}
