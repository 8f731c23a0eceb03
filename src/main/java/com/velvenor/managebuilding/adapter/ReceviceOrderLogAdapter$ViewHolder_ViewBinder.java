/*
 * Factory for the ReceviceOrderLogAdapter.ViewHolder binding: it passes the target, the finder and
 * the source view to the binding's constructor and returns the binding as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceviceOrderLogAdapter$ViewHolder_ViewBinder implements ViewBinder<ReceviceOrderLogAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceviceOrderLogAdapter.ViewHolder target, Object source) {
    return new ReceviceOrderLogAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
