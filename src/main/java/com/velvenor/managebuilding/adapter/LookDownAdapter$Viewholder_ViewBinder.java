/*
 * Links the LookDownAdapter row holder to its view: bind creates a binding object that fills the
 * holder and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookDownAdapter$Viewholder_ViewBinder implements ViewBinder<LookDownAdapter.Viewholder> {
  @Override
  public Unbinder bind(Finder finder, LookDownAdapter.Viewholder target, Object source) {
    return new LookDownAdapter$Viewholder_ViewBinding<>(target, finder, source);
  }
}
