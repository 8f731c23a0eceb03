/*
 * Connects ButterKnife's binder lookup to the LaborerAdapter row holder; bind returns a new
 * ViewBinding as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaborerAdapter$ViewHolder_ViewBinder implements ViewBinder<LaborerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LaborerAdapter.ViewHolder target, Object source) {
    return new LaborerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
