/*
 * Returns a PayCenterFragment_ViewBinding for the given fragment and view source; that object both
 * binds the fields and later releases them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCenterFragment_ViewBinder implements ViewBinder<PayCenterFragment> {
  @Override
  public Unbinder bind(Finder finder, PayCenterFragment target, Object source) {
    return new PayCenterFragment_ViewBinding<>(target, finder, source);
  }
}
