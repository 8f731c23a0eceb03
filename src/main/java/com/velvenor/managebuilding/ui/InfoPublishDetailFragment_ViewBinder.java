package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands the target and view source to InfoPublishDetailFragment_ViewBinding and returns that
 * instance as the Unbinder for this fragment's views.
 */
public final class InfoPublishDetailFragment_ViewBinder implements ViewBinder<InfoPublishDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, InfoPublishDetailFragment target, Object source) {
    return new InfoPublishDetailFragment_ViewBinding<>(target, finder, source);
  }
}
