/*
 * Provides the binding hook for MyExpertListAdapter's row holder: bind wraps target, finder and
 * source in a binding object that fills the holder's view fields, and returns it as the Unbinder
 * that later clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExpertListAdapter$ViewHolder_ViewBinder implements ViewBinder<MyExpertListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyExpertListAdapter.ViewHolder target, Object source) {
    return new MyExpertListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
