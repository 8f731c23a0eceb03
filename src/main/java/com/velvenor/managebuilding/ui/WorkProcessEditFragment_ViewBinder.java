/*
 * Creates the WorkProcessEditFragment_ViewBinding that fills, and later clears, the fragment's
 * view fields from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkProcessEditFragment_ViewBinder implements ViewBinder<WorkProcessEditFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkProcessEditFragment target, Object source) {
    return new WorkProcessEditFragment_ViewBinding<>(target, finder, source);
  }
}
