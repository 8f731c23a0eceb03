/*
 * Gives ButterKnife a factory that wires a PayAndBackFragment's views from the given source
 * through PayAndBackFragment_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayAndBackFragment_ViewBinder implements ViewBinder<PayAndBackFragment> {
  @Override
  public Unbinder bind(Finder finder, PayAndBackFragment target, Object source) {
    return new PayAndBackFragment_ViewBinding<>(target, finder, source);
  }
}
