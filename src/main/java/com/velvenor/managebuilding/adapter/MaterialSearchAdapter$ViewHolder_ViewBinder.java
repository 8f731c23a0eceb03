/*
 * Connects ButterKnife's binding lookup to MaterialSearchAdapter.ViewHolder by returning a binding
 * object that finds the holder's three text views in the source view.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaterialSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<MaterialSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder $finder, MaterialSearchAdapter.ViewHolder target, Object source) {
    return new MaterialSearchAdapter$ViewHolder_ViewBinding<>(target, $finder, source);
  }
}
