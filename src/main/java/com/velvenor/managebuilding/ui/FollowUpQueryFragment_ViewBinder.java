/*
 * Entry point for binding FollowUpQueryFragment: bind creates a FollowUpQueryFragment_ViewBinding,
 * which fills the fragment's date views and is returned as the Unbinder that later clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FollowUpQueryFragment_ViewBinder implements ViewBinder<com.velvenor.managebuilding.ui.FollowUpQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, FollowUpQueryFragment target, Object source) {
    return new FollowUpQueryFragment_ViewBinding<>(target, finder, source);
  }
}
