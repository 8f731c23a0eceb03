/*
 * Creates the binding for the multi-choice damage row holder and returns the Unbinder that later
 * clears its six view fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoseMultiSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<LoseMultiSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LoseMultiSearchAdapter.ViewHolder target, Object source) {
    return new LoseMultiSearchAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
