/*
 * Lets ButterKnife bind a SimpleTreeAdapter ViewHolder by creating the matching ViewBinding, which
 * fills the holder's fields and serves as its Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleTreeAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SimpleTreeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SimpleTreeAdapter.ViewHolder target, Object source) {
    return new SimpleTreeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
