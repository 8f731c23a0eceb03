/*
 * Implements ButterKnife's ViewBinder for the project row holder by creating a
 * ViewHolder_ViewBinding, which does the view lookups and is returned as the Unbinder that later
 * clears them.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProjectAdapter$ViewHolder_ViewBinder
    implements ViewBinder<MyProjectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyProjectAdapter.ViewHolder target, Object source) {
    return new MyProjectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
