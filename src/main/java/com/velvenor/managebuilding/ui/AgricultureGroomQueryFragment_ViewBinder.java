/*
 * Creates the AgricultureGroomQueryFragment_ViewBinding that binds the fragment's views and click
 * handlers, passing along the finder and the source to search.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgricultureGroomQueryFragment_ViewBinder implements ViewBinder<AgricultureGroomQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, AgricultureGroomQueryFragment target, Object source) {
    return new AgricultureGroomQueryFragment_ViewBinding<>(target, finder, source);
  }
}
