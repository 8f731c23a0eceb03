/*
 * Gives ButterKnife a bind entry for ProjectFeeActualAdapter.ViewHolder. bind builds the matching
 * binding, which fills the holder's view fields straight away and is returned as its Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeActualAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectFeeActualAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectFeeActualAdapter.ViewHolder target, Object source) {
    return new ProjectFeeActualAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
