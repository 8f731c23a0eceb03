/*
 * Creates the binding that fills WorkSummaryQueryFragment's view fields; the returned Unbinder
 * later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkSummaryQueryFragment_ViewBinder implements ViewBinder<WorkSummaryQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkSummaryQueryFragment target, Object source) {
    return new WorkSummaryQueryFragment_ViewBinding<>(target, finder, source);
  }
}
