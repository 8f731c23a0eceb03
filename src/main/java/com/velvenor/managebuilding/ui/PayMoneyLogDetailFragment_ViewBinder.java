/*
 * Creates a PayMoneyLogDetailFragment_ViewBinding for the given fragment and view source and
 * returns it to ButterKnife as the Unbinder for those bindings.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMoneyLogDetailFragment_ViewBinder implements ViewBinder<PayMoneyLogDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, PayMoneyLogDetailFragment target, Object source) {
    return new PayMoneyLogDetailFragment_ViewBinding<>(target, finder, source);
  }
}
