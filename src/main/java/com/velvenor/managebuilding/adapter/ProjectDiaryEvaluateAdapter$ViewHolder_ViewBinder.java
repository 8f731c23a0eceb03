/*
 * Implements the ButterKnife ViewBinder contract for the diary-evaluation row holder. bind creates
 * the binding object that fills the holder's fields and can later clear them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectDiaryEvaluateAdapter$ViewHolder_ViewBinder implements ViewBinder<ProjectDiaryEvaluateAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProjectDiaryEvaluateAdapter.ViewHolder target,
                                          Object source) {
    return new ProjectDiaryEvaluateAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
