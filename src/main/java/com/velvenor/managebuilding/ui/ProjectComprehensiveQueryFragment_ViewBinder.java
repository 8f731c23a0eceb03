/*
 * Builds a ProjectComprehensiveQueryFragment_ViewBinding for the target and view source; that
 * object does the lookups and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectComprehensiveQueryFragment_ViewBinder implements ViewBinder<ProjectComprehensiveQueryFragment> {
  @Override public Unbinder bind(Finder finder, ProjectComprehensiveQueryFragment target,
      Object source) {
    return new ProjectComprehensiveQueryFragment_ViewBinding<>(target, finder, source);
  }
}
