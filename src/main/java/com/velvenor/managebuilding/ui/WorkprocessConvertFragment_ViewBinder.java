/*
 * Butter Knife binder for WorkprocessConvertFragment. bind creates a
 * WorkprocessConvertFragment_ViewBinding, which performs the lookups and is returned as the
 * Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkprocessConvertFragment_ViewBinder implements ViewBinder<WorkprocessConvertFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkprocessConvertFragment target, Object source) {
    return new WorkprocessConvertFragment_ViewBinding<>(target, finder, source);
  }
}
