/*
 * Connects ButterKnife to SeniorExpertAdapter.ViewHolder by returning a new ViewBinding for the
 * holder, which fills its views and acts as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeniorExpertAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SeniorExpertAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SeniorExpertAdapter.ViewHolder target, Object source) {
    return new SeniorExpertAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
