/*
 * Creates the view binding for SignDeliveryDetailFragment when ButterKnife binds it, passing the
 * target, finder and source view straight through.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignDeliveryDetailFragment_ViewBinder implements ViewBinder<SignDeliveryDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, SignDeliveryDetailFragment target, Object source) {
    return new SignDeliveryDetailFragment_ViewBinding<>(target, finder, source);
  }
}
