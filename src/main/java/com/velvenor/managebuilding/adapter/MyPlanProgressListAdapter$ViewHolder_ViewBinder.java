/*
 * Provides the binding hook for MyPlanProgressListAdapter's row holder: bind wraps target, finder
 * and source in a binding object that fills the holder's fields and is returned as the Unbinder
 * that later clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPlanProgressListAdapter$ViewHolder_ViewBinder implements ViewBinder<MyPlanProgressListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPlanProgressListAdapter.ViewHolder target, Object source) {
    return new MyPlanProgressListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
