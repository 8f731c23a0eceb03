/*
 * Hands the picture row holder to its binding class, which looks up the holder's views and returns
 * the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookTakeAdapter$Viewholder_ViewBinder implements ViewBinder<LookTakeAdapter.Viewholder> {
  @Override
  public Unbinder bind(Finder finder, LookTakeAdapter.Viewholder target, Object source) {
    return new LookTakeAdapter$Viewholder_ViewBinding(target, finder, source);
  }
}
