/*
 * Supplies ButterKnife's binder for MonitorListFragment: bind creates a
 * MonitorListFragment_ViewBinding, which fills the fragment's annotated views and can later clear
 * them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MonitorListFragment_ViewBinder
  implements ViewBinder<MonitorListFragment>
{
  @Override
  public Unbinder bind(Finder finder, MonitorListFragment target, Object source)
  {
    return new MonitorListFragment_ViewBinding<>(target, finder, source);
  }
}
