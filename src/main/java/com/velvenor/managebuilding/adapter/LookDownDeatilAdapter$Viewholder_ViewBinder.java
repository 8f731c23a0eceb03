/*
 * Links the LookDownDeatilAdapter row holder to its views: bind creates a binding object that
 * fills both fields and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookDownDeatilAdapter$Viewholder_ViewBinder implements ViewBinder<LookDownDeatilAdapter.Viewholder> {
  @Override
  public Unbinder bind(Finder finder, LookDownDeatilAdapter.Viewholder target, Object source) {
    return new LookDownDeatilAdapter$Viewholder_ViewBinding<>(target, finder, source);
  }
}
