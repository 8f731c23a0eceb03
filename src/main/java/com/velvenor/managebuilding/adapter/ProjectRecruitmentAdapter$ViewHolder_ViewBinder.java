/*
 * Binds a ProjectRecruitmentAdapter ViewHolder: bind passes target, finder and source to the
 * ViewBinding, which finds the row views and later clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectRecruitmentAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ProjectRecruitmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectRecruitmentAdapter.ViewHolder target,
      Object source) {
    return new ProjectRecruitmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
