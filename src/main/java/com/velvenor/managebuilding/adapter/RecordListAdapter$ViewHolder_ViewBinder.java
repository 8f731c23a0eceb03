/*
 * Connects ButterKnife's binding lookup to RecordListAdapter.ViewHolder by creating the matching
 * view-binding object for each bind request.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecordListAdapter$ViewHolder_ViewBinder implements ViewBinder<RecordListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecordListAdapter.ViewHolder target, Object source) {
    return new RecordListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
