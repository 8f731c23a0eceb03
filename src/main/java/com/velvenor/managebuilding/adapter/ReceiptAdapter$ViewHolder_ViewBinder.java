/*
 * Factory for the ReceiptAdapter.ViewHolder binding: it passes the target, the finder and the
 * source view to the binding's constructor and returns the binding as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptAdapter$ViewHolder_ViewBinder implements ViewBinder<ReceiptAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceiptAdapter.ViewHolder target, Object source) {
    return new ReceiptAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
