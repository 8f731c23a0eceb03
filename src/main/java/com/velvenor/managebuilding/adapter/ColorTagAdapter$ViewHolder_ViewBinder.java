/*
 * Links ButterKnife's binding call for ColorTagAdapter.ViewHolder to
 * ColorTagAdapter$ViewHolder_ViewBinding, whose instance fills the holder's fields and is returned
 * as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ColorTagAdapter$ViewHolder_ViewBinder implements ViewBinder<ColorTagAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ColorTagAdapter.ViewHolder target, Object source) {
    return new ColorTagAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
