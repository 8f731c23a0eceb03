/*
 * Hands Butter Knife a CarUseApplyFragment_ViewBinding for a CarUseApplyFragment target, and that
 * object does the actual view lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CarUseApplyFragment_ViewBinder implements ViewBinder<CarUseApplyFragment> {
  @Override public Unbinder bind(Finder finder, CarUseApplyFragment target, Object source) {
    return new CarUseApplyFragment_ViewBinding<>(target, finder, source);
  }
}
