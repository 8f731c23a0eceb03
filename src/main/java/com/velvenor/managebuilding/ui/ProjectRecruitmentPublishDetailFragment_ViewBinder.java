/*
 * Binds the recruitment detail fragment's views by handing the target, finder and source to
 * ProjectRecruitmentPublishDetailFragment_ViewBinding, which returns the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectRecruitmentPublishDetailFragment_ViewBinder implements ViewBinder<ProjectRecruitmentPublishDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ProjectRecruitmentPublishDetailFragment target, Object source) {
    return new ProjectRecruitmentPublishDetailFragment_ViewBinding<>(target, finder, source);
  }
}
