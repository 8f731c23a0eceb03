/*
 * Builds a TaskCollectQueryFragment_ViewBinding for the target, which fills the fragment's six row
 * fields from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskCollectQueryFragment_ViewBinder implements ViewBinder<TaskCollectQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, TaskCollectQueryFragment target, Object source) {
      return new TaskCollectQueryFragment_ViewBinding<>(target, finder, source);
  }
}
