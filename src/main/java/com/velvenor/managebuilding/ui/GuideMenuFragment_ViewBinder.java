/*
 * Gives ButterKnife a factory for GuideMenuFragment bindings: each bind call builds a
 * GuideMenuFragment_ViewBinding, which is also the Unbinder returned.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideMenuFragment_ViewBinder implements ViewBinder<GuideMenuFragment> {
  @Override public Unbinder bind(Finder finder, GuideMenuFragment target, Object source) {
    return new GuideMenuFragment_ViewBinding<>(target, finder, source);
  }
}
