/*
 * Lets ButterKnife bind a ReceiptInfoFragment by creating a ReceiptInfoFragment_ViewBinding, which
 * performs every lookup and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptInfoFragment_ViewBinder implements ViewBinder<ReceiptInfoFragment> {
  @Override public Unbinder bind(Finder finder, ReceiptInfoFragment target, Object source) {
    return new ReceiptInfoFragment_ViewBinding<>(target, finder, source);
  }
}
