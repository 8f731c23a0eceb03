/*
 * Links the query-count row holder to its views: bind creates a binding object that fills the
 * holder's fields and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocaleWorkQueryCountAdapter$ViewHolder_ViewBinder implements ViewBinder<LocaleWorkQueryCountAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LocaleWorkQueryCountAdapter.ViewHolder target, Object source) {
    return new LocaleWorkQueryCountAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
