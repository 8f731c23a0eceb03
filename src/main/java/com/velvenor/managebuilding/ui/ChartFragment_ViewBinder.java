package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChartFragment_ViewBinder implements ViewBinder<ChartFragment> {
  /**
   * Called through ButterKnife.bind to create the binding for the chart fragment's views.
   */
  @Override public Unbinder bind(Finder finder, ChartFragment target, Object source) {
    return new ChartFragment_ViewBinding<>(target, finder, source);
  }
}
