/*
 * Creates the binding for the material detail row holder and returns the Unbinder that clears its
 * four text view fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MaterialDetailAdapter$ViewHolder_ViewBinder implements ViewBinder<MaterialDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MaterialDetailAdapter.ViewHolder target, Object source) {
    return new MaterialDetailAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
