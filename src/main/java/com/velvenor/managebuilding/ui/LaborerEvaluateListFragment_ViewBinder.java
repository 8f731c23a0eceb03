/*
 * Gives ButterKnife a factory that binds LaborerEvaluateListFragment's header views by building a
 * LaborerEvaluateListFragment_ViewBinding for the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaborerEvaluateListFragment_ViewBinder implements ViewBinder<LaborerEvaluateListFragment> {
  @Override
  public Unbinder bind(Finder finder, LaborerEvaluateListFragment target, Object source) {
    return new LaborerEvaluateListFragment_ViewBinding<>(target, finder, source);
  }
}
