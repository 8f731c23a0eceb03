/*
 * Lets ButterKnife bind a SealUseAdapter.ViewHolder: bind creates a
 * SealUseAdapter$ViewHolder_ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SealUseAdapter$ViewHolder_ViewBinder implements ViewBinder<SealUseAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SealUseAdapter.ViewHolder target, Object source) {
    return new SealUseAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
