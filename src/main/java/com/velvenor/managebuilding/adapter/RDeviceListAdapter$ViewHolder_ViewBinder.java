/*
 * Factory for the RDeviceListAdapter.ViewHolder binding: it passes the target holder, the view
 * finder and the source view to the binding's constructor and returns the binding as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RDeviceListAdapter$ViewHolder_ViewBinder implements ViewBinder<RDeviceListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RDeviceListAdapter.ViewHolder target, Object source) {
    return new RDeviceListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
