/*
 * Lets ButterKnife bind a SimpleButterKnifeAdapterAdapter ViewHolder: bind only creates the
 * matching ViewBinding, which fills the holder's view fields from the source and is returned as
 * the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleButterKnifeAdapterAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SimpleButterKnifeAdapterAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SimpleButterKnifeAdapterAdapter.ViewHolder target,
      Object source) {
    return new SimpleButterKnifeAdapterAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
