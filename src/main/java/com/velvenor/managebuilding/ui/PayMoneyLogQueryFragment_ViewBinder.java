/*
 * Creates the view binding for a PayMoneyLogQueryFragment. bind returns the Unbinder that later
 * clears the fragment's three view fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMoneyLogQueryFragment_ViewBinder
    implements ViewBinder<PayMoneyLogQueryFragment> {
  @Override
  public Unbinder bind(final Finder finder, final PayMoneyLogQueryFragment target,
      Object source) {
    return new PayMoneyLogQueryFragment_ViewBinding<>(target, finder, source);
  }
}
