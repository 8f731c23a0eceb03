/*
 * Gives ButterKnife a factory for GuideSecondFragment bindings: each bind call builds a
 * GuideSecondFragment_ViewBinding, which is also the Unbinder returned.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideSecondFragment_ViewBinder implements ViewBinder<GuideSecondFragment> {
  @Override public Unbinder bind(Finder finder, GuideSecondFragment target, Object source) {
    return new GuideSecondFragment_ViewBinding<>(target, finder, source);
  }
}
