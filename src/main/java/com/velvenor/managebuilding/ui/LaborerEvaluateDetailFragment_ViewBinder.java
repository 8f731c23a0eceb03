/*
 * Plugs LaborerEvaluateDetailFragment into ButterKnife's binding lookup by returning a
 * LaborerEvaluateDetailFragment_ViewBinding that fills the fragment's three bound views from the
 * given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaborerEvaluateDetailFragment_ViewBinder
    implements ViewBinder<LaborerEvaluateDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LaborerEvaluateDetailFragment target, Object source) {
    return new LaborerEvaluateDetailFragment_ViewBinding<>(target, finder, source);
  }
}
