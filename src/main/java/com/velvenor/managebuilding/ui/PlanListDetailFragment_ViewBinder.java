/*
 * Butter Knife entry point for PlanListDetailFragment: bind returns a
 * PlanListDetailFragment_ViewBinding that assigns the fragment's views from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanListDetailFragment_ViewBinder implements ViewBinder<PlanListDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PlanListDetailFragment target, Object source) {
    return new PlanListDetailFragment_ViewBinding<>(target, finder, source);
  }
}
