/*
 * Butter Knife entry point for FeeAdvanceDetailFragment: bind creates a
 * FeeAdvanceDetailFragment_ViewBinding for the given target, finder and view source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FeeAdvanceDetailFragment_ViewBinder implements ViewBinder<FeeAdvanceDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, FeeAdvanceDetailFragment target, Object source) {
    return new FeeAdvanceDetailFragment_ViewBinding<>(target, finder, source);
  }
}
