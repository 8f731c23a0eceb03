/*
 * Connects ButterKnife to SeniorExpertListAdapter.ViewHolder by returning a new ViewBinding for
 * the holder, which fills its views and acts as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeniorExpertListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SeniorExpertListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SeniorExpertListAdapter.ViewHolder target, Object source) {
    return new SeniorExpertListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
