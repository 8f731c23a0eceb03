/*
 * Connects ButterKnife's binding lookup to MaterialNameMultiSearchAdapter.ViewHolder by returning
 * a binding object that locates the holder's four views in the source view.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaterialNameMultiSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<MaterialNameMultiSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder $finder, MaterialNameMultiSearchAdapter.ViewHolder target,
      Object source) {
    return new MaterialNameMultiSearchAdapter$ViewHolder_ViewBinding<>(target, $finder, source);
  }
}
