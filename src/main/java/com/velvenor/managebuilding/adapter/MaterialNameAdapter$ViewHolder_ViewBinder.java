/*
 * Connects ButterKnife's binding lookup to MaterialNameAdapter.ViewHolder by returning a new
 * binding object that finds the holder's views in the source view.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaterialNameAdapter$ViewHolder_ViewBinder implements ViewBinder<MaterialNameAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder $finder, MaterialNameAdapter.ViewHolder target, Object source) {
    return new MaterialNameAdapter$ViewHolder_ViewBinding<>(target, $finder, source);
  }
}
