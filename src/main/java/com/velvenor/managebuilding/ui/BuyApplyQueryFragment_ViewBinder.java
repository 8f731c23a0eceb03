/*
 * Butter Knife's entry point for BuyApplyQueryFragment: bind creates a
 * BuyApplyQueryFragment_ViewBinding, which assigns the view fields and serves as the returned
 * Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BuyApplyQueryFragment_ViewBinder implements ViewBinder<BuyApplyQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, BuyApplyQueryFragment target, Object source) {
    return new BuyApplyQueryFragment_ViewBinding<>(target, finder, source);
  }
}
