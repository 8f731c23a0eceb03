/*
 * Lets ButterKnife bind an AgricultureGroomDetailFragment by returning a new
 * AgricultureGroomDetailFragment_ViewBinding built from the target, finder and source view.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgricultureGroomDetailFragment_ViewBinder implements ViewBinder<AgricultureGroomDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, AgricultureGroomDetailFragment target,
      Object source) {
    return new AgricultureGroomDetailFragment_ViewBinding<>(target, finder, source);
  }
}
