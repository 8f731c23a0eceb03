/*
 * Builds a ScoreContentQueryFragment_ViewBinding, which finds the fragment's bound views in the
 * given source through the Finder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreContentQueryFragment_ViewBinder implements ViewBinder<ScoreContentQueryFragment> {
  @Override public Unbinder bind(Finder finder, ScoreContentQueryFragment target, Object source) {
    return new ScoreContentQueryFragment_ViewBinding<>(target, finder, source);
  }
}
