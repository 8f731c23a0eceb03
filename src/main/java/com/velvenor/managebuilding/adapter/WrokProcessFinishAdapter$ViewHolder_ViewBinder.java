/*
 * Gives the ViewBinder entry point for WrokProcessFinishAdapter.ViewHolder: each bind call returns
 * a new binding that fills the holder's six view fields from source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrokProcessFinishAdapter$ViewHolder_ViewBinder implements ViewBinder<WrokProcessFinishAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WrokProcessFinishAdapter.ViewHolder target, Object source) {
    return new WrokProcessFinishAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
