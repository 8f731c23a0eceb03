/*
 * Binds ExpensesChartYearFragment for ButterKnife: bind creates an
 * ExpensesChartYearFragment_ViewBinding, which sets the chart fields and is returned as the
 * Unbinder that clears them later.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpensesChartYearFragment_ViewBinder
    implements ViewBinder<ExpensesChartYearFragment> {
  @Override
  public Unbinder bind(Finder finder, ExpensesChartYearFragment target, Object source) {
    return new ExpensesChartYearFragment_ViewBinding<>(target, finder, source);
  }
}
