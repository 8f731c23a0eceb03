/*
 * ButterKnife binder for SummaryMonthQueryFragment: it creates the matching _ViewBinding, which is
 * returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SummaryMonthQueryFragment_ViewBinder implements ViewBinder<SummaryMonthQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, SummaryMonthQueryFragment target, Object source) {
    return new SummaryMonthQueryFragment_ViewBinding<>(target, finder, source);
  }
}
