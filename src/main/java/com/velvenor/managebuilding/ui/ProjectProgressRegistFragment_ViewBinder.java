/*
 * ButterKnife ViewBinder entry point. It creates the ProjectProgressRegistFragment_ViewBinding
 * that fills the fragment's bound view fields from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectProgressRegistFragment_ViewBinder implements ViewBinder<ProjectProgressRegistFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectProgressRegistFragment target, Object source) {
    return new ProjectProgressRegistFragment_ViewBinding<>(target, finder, source);
  }
}
