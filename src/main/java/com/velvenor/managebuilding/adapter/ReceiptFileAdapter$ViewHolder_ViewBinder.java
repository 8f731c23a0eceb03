/*
 * Factory for the ReceiptFileAdapter.ViewHolder binding: it passes the target, the finder and the
 * source view to the binding's constructor and returns the binding as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptFileAdapter$ViewHolder_ViewBinder implements ViewBinder<ReceiptFileAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReceiptFileAdapter.ViewHolder target, Object source) {
    return new ReceiptFileAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
