/*
 * Creates a PotentialProjectFragment_ViewBinding for the target, which assigns its view fields and
 * is returned as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PotentialProjectFragment_ViewBinder implements ViewBinder<PotentialProjectFragment> {
  @Override
  public Unbinder bind(Finder finder, final PotentialProjectFragment target, Object source) {
    return new PotentialProjectFragment_ViewBinding<>(target, finder, source);
  }
}
