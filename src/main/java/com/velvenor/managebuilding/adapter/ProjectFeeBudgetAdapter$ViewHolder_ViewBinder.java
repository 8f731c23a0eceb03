/*
 * Gives ButterKnife a bind entry for ProjectFeeBudgetAdapter.ViewHolder. bind builds the binding
 * that fills the holder's three view fields and returns it as their Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeBudgetAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectFeeBudgetAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectFeeBudgetAdapter.ViewHolder target, Object source) {
    return new ProjectFeeBudgetAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
