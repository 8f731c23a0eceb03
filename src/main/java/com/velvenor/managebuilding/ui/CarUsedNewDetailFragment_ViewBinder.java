/*
 * Creates a CarUsedNewDetailFragment_ViewBinding for the given fragment and source, which binds
 * its views and returns the Unbinder that clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarUsedNewDetailFragment_ViewBinder implements ViewBinder<CarUsedNewDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, CarUsedNewDetailFragment target, Object source) {
    return new CarUsedNewDetailFragment_ViewBinding<>(target, finder, source);
  }
}
