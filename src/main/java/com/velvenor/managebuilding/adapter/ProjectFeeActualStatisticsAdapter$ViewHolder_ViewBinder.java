/*
 * Gives ButterKnife a bind entry for ProjectFeeActualStatisticsAdapter.ViewHolder. bind builds the
 * matching binding, which fills the holder's five view fields at once and is returned as the
 * Unbinder that later clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeActualStatisticsAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectFeeActualStatisticsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectFeeActualStatisticsAdapter.ViewHolder target, Object source) {
    return new ProjectFeeActualStatisticsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
