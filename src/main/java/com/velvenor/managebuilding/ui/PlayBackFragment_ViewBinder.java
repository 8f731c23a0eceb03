/*
 * Hands ButterKnife a binder for PlayBackFragment: each bind call creates a
 * PlayBackFragment_ViewBinding that fills the fragment's two time views.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayBackFragment_ViewBinder implements ViewBinder<PlayBackFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PlayBackFragment target, Object source) {
    return new PlayBackFragment_ViewBinding<>(target, finder, source);
  }
}
