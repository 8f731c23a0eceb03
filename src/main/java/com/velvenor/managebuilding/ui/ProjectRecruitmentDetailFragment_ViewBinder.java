/*
 * ButterKnife's entry point for the detail fragment: bind passes the finder, fragment and source
 * view to a new ProjectRecruitmentDetailFragment_ViewBinding, which does the lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectRecruitmentDetailFragment_ViewBinder implements ViewBinder<ProjectRecruitmentDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ProjectRecruitmentDetailFragment target, Object source) {
    return new ProjectRecruitmentDetailFragment_ViewBinding<>(target, finder, source);
  }
}
