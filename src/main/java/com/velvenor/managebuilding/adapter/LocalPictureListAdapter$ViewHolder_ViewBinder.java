/*
 * Links the picture-list row holder to its views: bind creates a binding object that fills the
 * holder's view fields and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocalPictureListAdapter$ViewHolder_ViewBinder implements ViewBinder<LocalPictureListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LocalPictureListAdapter.ViewHolder target, Object source) {
    return new LocalPictureListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
