/*
 * Binds the fragment's header views by creating a binding object from the target, finder and
 * source; that object later releases them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSignCollectPersonListFragment_ViewBinder implements ViewBinder<ProjectSignCollectPersonListFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectSignCollectPersonListFragment target, Object source) {
    return new ProjectSignCollectPersonListFragment_ViewBinding<>(target, finder, source);
  }
}
