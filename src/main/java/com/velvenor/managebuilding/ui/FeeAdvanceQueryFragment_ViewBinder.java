/*
 * Supplies FeeAdvanceQueryFragment's view binding by creating a
 * FeeAdvanceQueryFragment_ViewBinding over the target and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public final class FeeAdvanceQueryFragment_ViewBinder implements ViewBinder<FeeAdvanceQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, FeeAdvanceQueryFragment target, Object source) {
    return new FeeAdvanceQueryFragment_ViewBinding<>(target, finder, source);
  }
}
