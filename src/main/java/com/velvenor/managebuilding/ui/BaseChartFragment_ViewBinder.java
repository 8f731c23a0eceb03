/*
 * Creates a BaseChartFragment_ViewBinding for the given fragment, finder and source and returns it
 * as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseChartFragment_ViewBinder implements ViewBinder<BaseChartFragment> {
    @Override
    public Unbinder bind(Finder finder, final BaseChartFragment target, Object source) {
      return new BaseChartFragment_ViewBinding<>(target, finder, source);
    }
  }
