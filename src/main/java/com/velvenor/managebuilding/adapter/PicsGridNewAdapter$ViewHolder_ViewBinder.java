/*
 * Lets ButterKnife bind a PicsGridNewAdapter.ViewHolder. It returns a binding object that fills
 * the holder's views from the given source and can clear them later.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PicsGridNewAdapter$ViewHolder_ViewBinder implements ViewBinder<PicsGridNewAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PicsGridNewAdapter.ViewHolder target,
      Object source) {
    return new PicsGridNewAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
