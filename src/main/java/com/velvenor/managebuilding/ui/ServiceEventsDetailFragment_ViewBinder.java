/*
 * Creates the binding that fills ServiceEventsDetailFragment's WebView field from its layout and
 * returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceEventsDetailFragment_ViewBinder implements ViewBinder<ServiceEventsDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, ServiceEventsDetailFragment target, Object source) {
    return new ServiceEventsDetailFragment_ViewBinding<>(target, finder, source);
  }
}
