/*
 * Binds a LookDownDeatilFragment's views by creating a LookDownDeatilFragment_ViewBinding for the
 * target and source, and returns that binding as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LookDownDeatilFragment_ViewBinder
  implements ViewBinder<LookDownDeatilFragment> {
  @Override
  public Unbinder bind(Finder finder, LookDownDeatilFragment target, Object source) {
    return new LookDownDeatilFragment_ViewBinding<>(target, finder, source);
  }
}
