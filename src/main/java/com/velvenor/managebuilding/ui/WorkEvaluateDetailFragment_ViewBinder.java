/*
 * Hands ButterKnife a binding for WorkEvaluateDetailFragment: bind returns a new
 * WorkEvaluateDetailFragment_ViewBinding built from the fragment, the finder and the source view,
 * which serves as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkEvaluateDetailFragment_ViewBinder implements ViewBinder<WorkEvaluateDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, WorkEvaluateDetailFragment target, Object source) {
    return new WorkEvaluateDetailFragment_ViewBinding<>(target, finder, source);
  }
}
