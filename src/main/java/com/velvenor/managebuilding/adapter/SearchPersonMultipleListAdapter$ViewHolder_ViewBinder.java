/*
 * Connects ButterKnife to SearchPersonMultipleListAdapter.ViewHolder: bind passes the holder,
 * finder and source to a new ViewBinding, which fills the views and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchPersonMultipleListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SearchPersonMultipleListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchPersonMultipleListAdapter.ViewHolder target,
      Object source) {
    return new SearchPersonMultipleListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
