/*
 * Connects ApplyCheckListFragment to ButterKnife: bind returns a new
 * ApplyCheckListFragment_ViewBinding that does the view lookups on the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyCheckListFragment_ViewBinder implements ViewBinder<ApplyCheckListFragment> {
  @Override
  public Unbinder bind(Finder finder, ApplyCheckListFragment target, Object source) {
    return new ApplyCheckListFragment_ViewBinding<>(target, finder, source);
  }
}
