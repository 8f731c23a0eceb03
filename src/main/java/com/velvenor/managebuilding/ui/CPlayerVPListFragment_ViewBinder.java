/*
 * Butter Knife entry point for CPlayerVPListFragment: bind creates the binding that fills mLvFirst
 * and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CPlayerVPListFragment_ViewBinder implements ViewBinder<CPlayerVPListFragment> {
  @Override
  public Unbinder bind(Finder finder, CPlayerVPListFragment target, Object source) {
    return new CPlayerVPListFragment_ViewBinding<>(target, finder, source);
  }
}
