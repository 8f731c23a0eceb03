/*
 * Hands ChartJobQueryFragment's view binding to ButterKnife. Its bind method returns a
 * ChartJobQueryFragment_ViewBinding, which fills the three row fields and, as the Unbinder, clears
 * them again.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChartJobQueryFragment_ViewBinder implements ViewBinder<ChartJobQueryFragment> {
  @Override
  public Unbinder bind(Finder finder, ChartJobQueryFragment target, Object source) {
    return new ChartJobQueryFragment_ViewBinding<>(target, finder, source);
  }
}
