/*
 * Creates the ViewHolder binding for ProjectRecruitmentPublishAdapter: bind hands target, finder
 * and source to the ViewBinding, whose returned Unbinder later clears the bound view fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectRecruitmentPublishAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectRecruitmentPublishAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectRecruitmentPublishAdapter.ViewHolder target,
      Object source) {
    return new ProjectRecruitmentPublishAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
