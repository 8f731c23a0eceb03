/*
 * Hands the fragment to a new CarUsedApplyQueryFragment_ViewBinding, which performs the view
 * lookups and returns the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarUsedApplyQueryFragment_ViewBinder implements ViewBinder<CarUsedApplyQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, CarUsedApplyQueryFragment target, Object source) {
    return new CarUsedApplyQueryFragment_ViewBinding<>(target, finder, source);
  }
}
