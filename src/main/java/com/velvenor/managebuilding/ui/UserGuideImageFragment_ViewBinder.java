/*
 * Creates the view binding for UserGuideImageFragment; bind returns that binding, which is also
 * the Unbinder that later clears it.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserGuideImageFragment_ViewBinder implements ViewBinder<UserGuideImageFragment> {
  @Override
  public Unbinder bind(Finder finder, UserGuideImageFragment target, Object source) {
    return new UserGuideImageFragment_ViewBinding<>(target, finder, source);
  }
}
