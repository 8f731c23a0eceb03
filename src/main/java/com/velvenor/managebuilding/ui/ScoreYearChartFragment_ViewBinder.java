package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Builds a ScoreYearChartFragment_ViewBinding for the target, which then looks up and later clears
 * the chart views.
 */
public final class ScoreYearChartFragment_ViewBinder implements ViewBinder<ScoreYearChartFragment> {
  @Override
  public Unbinder bind(Finder finder, ScoreYearChartFragment target, Object source) {
    return new ScoreYearChartFragment_ViewBinding<>(target, finder, source);
  }
}
