/*
 * Binds a RecommendProjectDetailFragment by creating its
 * RecommendProjectDetailFragment_ViewBinding from the given finder and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendProjectDetailFragment_ViewBinder implements ViewBinder<RecommendProjectDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, RecommendProjectDetailFragment target, Object source) {
    return new RecommendProjectDetailFragment_ViewBinding(target, finder, source);
  }
}
