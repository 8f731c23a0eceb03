/*
 * Hands ButterKnife a binding for WorkDistributeListFragment: bind wraps the fragment, the finder
 * and the source view in a WorkDistributeListFragment_ViewBinding, whose constructor fills the
 * fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkDistributeListFragment_ViewBinder implements ViewBinder<WorkDistributeListFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkDistributeListFragment target, Object source) {
    return new WorkDistributeListFragment_ViewBinding<>(target, finder, source);
  }
}
