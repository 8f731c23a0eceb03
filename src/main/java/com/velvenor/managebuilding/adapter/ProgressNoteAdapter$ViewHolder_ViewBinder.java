/*
 * Binder the view-binding library calls for a progress note view holder; it only creates the
 * binding that fills and later clears that holder's views.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgressNoteAdapter$ViewHolder_ViewBinder implements ViewBinder<ProgressNoteAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProgressNoteAdapter.ViewHolder target, Object source) {
    return new ProgressNoteAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
