/*
 * Butter Knife entry point for HomeProjectListFragment: bind returns a new view binding, which
 * looks up the header views in its constructor.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeProjectListFragment_ViewBinder implements ViewBinder<HomeProjectListFragment> {
  @Override
  public Unbinder bind(final Finder finder, final HomeProjectListFragment target, Object source) {
    return new HomeProjectListFragment_ViewBinding<>(target, finder, source);
  }
}
