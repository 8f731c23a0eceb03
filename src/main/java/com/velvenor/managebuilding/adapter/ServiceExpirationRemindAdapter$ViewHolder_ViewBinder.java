/*
 * Connects ButterKnife to ServiceExpirationRemindAdapter.ViewHolder by returning a new ViewBinding
 * that fills the holder's views and serves as its Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceExpirationRemindAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ServiceExpirationRemindAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ServiceExpirationRemindAdapter.ViewHolder target,
      Object source) {
    return new ServiceExpirationRemindAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
