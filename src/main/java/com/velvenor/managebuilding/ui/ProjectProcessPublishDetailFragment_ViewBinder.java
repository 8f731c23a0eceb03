/*
 * Gives ButterKnife a binder that, for this fragment and a view source, creates the binding object
 * that fills and later clears its view fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectProcessPublishDetailFragment_ViewBinder implements ViewBinder<ProjectProcessPublishDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectProcessPublishDetailFragment target, Object source) {
    return new ProjectProcessPublishDetailFragment_ViewBinding<>(target, finder, source);
  }
}
