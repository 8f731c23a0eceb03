/*
 * Gives the ViewBinder entry point for WorkbenchChildAdapter.ViewHolder: each bind call returns a
 * new binding that fills the holder's view fields from source.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkbenchChildAdapter$ViewHolder_ViewBinder implements ViewBinder<WorkbenchChildAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorkbenchChildAdapter.ViewHolder target, Object source) {
    return new WorkbenchChildAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
