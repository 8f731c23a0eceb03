/*
 * Connects ButterKnife's lookup to OperationDiaryAdapter.ViewHolder: bind passes target, finder
 * and source to a new binding, which it returns as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OperationDiaryAdapter$ViewHolder_ViewBinder implements ViewBinder<OperationDiaryAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OperationDiaryAdapter.ViewHolder target, Object source) {
    return new OperationDiaryAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
