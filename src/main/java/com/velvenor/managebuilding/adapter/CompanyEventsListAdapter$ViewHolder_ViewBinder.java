/*
 * Supplies ButterKnife with a factory that binds a CompanyEventsListAdapter.ViewHolder by handing
 * the holder, finder and source to a new CompanyEventsListAdapter$ViewHolder_ViewBinding.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyEventsListAdapter$ViewHolder_ViewBinder implements ViewBinder<CompanyEventsListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CompanyEventsListAdapter.ViewHolder target, Object source) {
    return new CompanyEventsListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
