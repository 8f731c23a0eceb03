/*
 * Lets ButterKnife bind a PicsGridViewAdapter.ViewHolder. It returns a binding object that fills
 * the holder's views from the given source and can clear them later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicsGridViewAdapter$ViewHolder_ViewBinder implements ViewBinder<PicsGridViewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PicsGridViewAdapter.ViewHolder target,
      Object source) {
    return new PicsGridViewAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
