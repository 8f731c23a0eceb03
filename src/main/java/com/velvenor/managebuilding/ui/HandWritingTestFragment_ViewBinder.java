/*
 * Butter Knife entry point for HandWritingTestFragment: bind passes the finder, target and source
 * to a new view binding, whose constructor does the lookups.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandWritingTestFragment_ViewBinder implements ViewBinder<HandWritingTestFragment> {
  @Override
  public Unbinder bind(final Finder finder, final HandWritingTestFragment target, Object source) {
    return new HandWritingTestFragment_ViewBinding<>(target, finder, source);
  }
}
