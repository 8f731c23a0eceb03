/*
 * Gives ButterKnife a factory that binds LaborerListFragment's header fields by building a
 * LaborerListFragment_ViewBinding for the source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaborerListFragment_ViewBinder implements ViewBinder<LaborerListFragment> {
  @Override
  public Unbinder bind(Finder finder, LaborerListFragment target, Object source) {
    return new LaborerListFragment_ViewBinding<>(target, finder, source);
  }
}
