/*
 * Butter Knife binder that returns a TemproryPlanFragment_ViewBinding, which attaches the
 * fragment's views from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TemproryPlanFragment_ViewBinder implements ViewBinder<TemproryPlanFragment> {
  @Override
  public Unbinder bind(Finder finder, TemproryPlanFragment target, Object source) {
    return new TemproryPlanFragment_ViewBinding<>(target, finder, source);
  }
}
