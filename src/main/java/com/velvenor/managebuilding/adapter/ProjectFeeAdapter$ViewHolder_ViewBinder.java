/*
 * Gives ButterKnife a bind entry for ProjectFeeAdapter.ViewHolder. bind creates the binding that
 * fills the holder's six view fields and returns it as their Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectFeeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectFeeAdapter.ViewHolder target, Object source) {
    return new ProjectFeeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
