/*
 * Lets ButterKnife bind a StageDefinePropertyListAdapter ViewHolder by creating the matching
 * ViewBinding, which also acts as its Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageDefinePropertyListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<StageDefinePropertyListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StageDefinePropertyListAdapter.ViewHolder target,
      Object source) {
    return new StageDefinePropertyListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
