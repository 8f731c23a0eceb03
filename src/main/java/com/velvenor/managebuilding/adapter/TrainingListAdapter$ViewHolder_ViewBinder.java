/*
 * Creates the binding object that fills a TrainingListAdapter ViewHolder's view fields, passing
 * target, finder and source straight to it.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainingListAdapter$ViewHolder_ViewBinder implements ViewBinder<TrainingListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TrainingListAdapter.ViewHolder target, Object source) {
    return new TrainingListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
