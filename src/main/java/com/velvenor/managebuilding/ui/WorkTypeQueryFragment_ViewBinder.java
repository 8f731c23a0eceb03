/*
 * Creates the binding that fills WorkTypeQueryFragment's two view fields; the returned Unbinder
 * later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkTypeQueryFragment_ViewBinder implements ViewBinder<WorkTypeQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkTypeQueryFragment target, Object source) {
    return new WorkTypeQueryFragment_ViewBinding<>(target, finder, source);
  }
}
