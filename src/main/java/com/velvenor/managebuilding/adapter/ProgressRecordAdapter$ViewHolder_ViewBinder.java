/*
 * Creates the binding for a ProgressRecordAdapter.ViewHolder by passing the finder and source view
 * to ProgressRecordAdapter$ViewHolder_ViewBinding, which does the view lookups.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgressRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<ProgressRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProgressRecordAdapter.ViewHolder target, Object source) {
    return new ProgressRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
