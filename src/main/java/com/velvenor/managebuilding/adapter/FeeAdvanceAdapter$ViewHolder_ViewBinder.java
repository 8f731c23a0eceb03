/*
 * Creates the binding for a FeeAdvanceAdapter.ViewHolder; the returned Unbinder has already filled
 * all five view fields by the time bind returns.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeeAdvanceAdapter$ViewHolder_ViewBinder implements ViewBinder<FeeAdvanceAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final FeeAdvanceAdapter.ViewHolder target,
      Object source) {
    return new FeeAdvanceAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
