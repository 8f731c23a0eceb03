/*
 * Connects ButterKnife's binding lookup to MaterialMunitAdapter.ViewHolder. bind passes the
 * finder, the holder and the source view to a new binding object, which does the view lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaterialMunitAdapter$ViewHolder_ViewBinder implements ViewBinder<MaterialMunitAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder $finder, MaterialMunitAdapter.ViewHolder target, Object source) {
    return new MaterialMunitAdapter$ViewHolder_ViewBinding<>(target, $finder, source);
  }
}
