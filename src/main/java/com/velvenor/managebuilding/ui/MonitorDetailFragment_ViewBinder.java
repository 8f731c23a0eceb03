/*
 * Butter Knife's entry point for MonitorDetailFragment: bind creates a
 * MonitorDetailFragment_ViewBinding, which fills the target's view fields from the source, and
 * returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MonitorDetailFragment_ViewBinder
    implements ViewBinder<MonitorDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, MonitorDetailFragment target, Object source) {
    return new MonitorDetailFragment_ViewBinding<>(target, finder, source);
  }
}
