/*
 * Creates the binding for the damage row holder of the deletable list and returns the Unbinder
 * that clears its six view fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoseAdapter$ViewHolder_ViewBinder implements ViewBinder<LoseAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LoseAdapter.ViewHolder target, Object source) {
    return new LoseAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
