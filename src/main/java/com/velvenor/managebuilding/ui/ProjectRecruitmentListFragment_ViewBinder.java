/*
 * ButterKnife's entry point for the list fragment: bind creates a
 * ProjectRecruitmentListFragment_ViewBinding for the fragment and source view.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectRecruitmentListFragment_ViewBinder implements ViewBinder<ProjectRecruitmentListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final ProjectRecruitmentListFragment target, Object source) {
    return new ProjectRecruitmentListFragment_ViewBinding<>(target, finder, source);
  }
}
