/*
 * Gives ButterKnife a binder for WorkDetailListFragment: bind creates a
 * WorkDetailListFragment_ViewBinding, which looks up the fragment's views and can later clear
 * them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkDetailListFragment_ViewBinder implements ViewBinder<WorkDetailListFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkDetailListFragment target, Object source) {
    return new WorkDetailListFragment_ViewBinding<>(target,finder, source);
  }
}
