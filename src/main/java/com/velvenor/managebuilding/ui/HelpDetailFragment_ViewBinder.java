/*
 * Butter Knife entry point for HelpDetailFragment: bind returns a new view binding, which assigns
 * the fragment's views in its constructor.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpDetailFragment_ViewBinder implements ViewBinder<HelpDetailFragment> {
  @Override
  public Unbinder bind(final Finder finder, final HelpDetailFragment target, Object source) {
    return new HelpDetailFragment_ViewBinding<>(target, finder, source);
  }
}
