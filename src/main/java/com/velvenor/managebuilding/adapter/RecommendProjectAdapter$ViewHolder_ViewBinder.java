/*
 * Connects ButterKnife's binding lookup to RecommendProjectAdapter.ViewHolder by handing each bind
 * request to the matching view-binding class below.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendProjectAdapter$ViewHolder_ViewBinder implements ViewBinder<RecommendProjectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecommendProjectAdapter.ViewHolder target, Object source) {
    // The returned Unbinder is the binding object itself, so calling unbind on it clears the same
    // holder's view fields.
    return new RecommendProjectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
