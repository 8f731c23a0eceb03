/*
 * Hands ButterKnife a binder for PlayVideoFragment; each bind call returns a new
 * PlayVideoFragment_ViewBinding for that target and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayVideoFragment_ViewBinder implements ViewBinder<PlayVideoFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PlayVideoFragment target, Object source) {
    return new PlayVideoFragment_ViewBinding<>(target, finder, source);
  }
}
