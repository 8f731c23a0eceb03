/*
 * Butter Knife entry point for the row holder of CarStatusListAdapter: bind creates the binding
 * that fills its name label and check box.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CarStatusListAdapter$ViewHolder_ViewBinder implements ViewBinder<CarStatusListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CarStatusListAdapter.ViewHolder target, Object source) {
    return new CarStatusListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
