/*
 * Hands ButterKnife a binding object for LawRecorderDetailFragment, building a new
 * LawRecorderDetailFragment_ViewBinding over the given source on each bind call.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LawRecorderDetailFragment_ViewBinder implements ViewBinder<LawRecorderDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, LawRecorderDetailFragment target, Object source) {
    return new LawRecorderDetailFragment_ViewBinding<>(target, finder, source);
  }
}
