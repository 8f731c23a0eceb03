/*
 * Hands ChartQueryFragment's view binding to ButterKnife by returning a
 * ChartQueryFragment_ViewBinding for the target, which assigns the row fields and, as the
 * Unbinder, clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChartQueryFragment_ViewBinder implements ViewBinder<ChartQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ChartQueryFragment target, Object source) {
    return new ChartQueryFragment_ViewBinding<>(target, finder, source);
  }
}
