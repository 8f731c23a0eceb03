/*
 * Butter Knife entry point for CPlayerLXListFragment: bind creates the binding that fills mLvFirst
 * and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CPlayerLXListFragment_ViewBinder implements ViewBinder<CPlayerLXListFragment> {
  @Override
  public Unbinder bind(Finder finder, CPlayerLXListFragment target, Object source) {
    return new CPlayerLXListFragment_ViewBinding<>(target, finder, source);
  }
}
