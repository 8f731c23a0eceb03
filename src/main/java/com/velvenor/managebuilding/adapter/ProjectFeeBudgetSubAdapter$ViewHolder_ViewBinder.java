/*
 * Gives ButterKnife a bind entry for ProjectFeeBudgetSubAdapter.ViewHolder. bind builds the
 * binding that fills the holder's three view fields and hands it back as their Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectFeeBudgetSubAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectFeeBudgetSubAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectFeeBudgetSubAdapter.ViewHolder target, Object source) {
    return new ProjectFeeBudgetSubAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
