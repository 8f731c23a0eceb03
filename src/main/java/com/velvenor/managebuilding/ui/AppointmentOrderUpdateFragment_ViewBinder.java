/*
 * Hands ButterKnife a binding for AppointmentOrderUpdateFragment; bind creates the object that
 * assigns and later clears the fragment's view fields.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppointmentOrderUpdateFragment_ViewBinder implements ViewBinder<AppointmentOrderUpdateFragment> {
  @Override
  public Unbinder bind(Finder finder, AppointmentOrderUpdateFragment target, Object source) {
    return new AppointmentOrderUpdateFragment_ViewBinding<>(target, finder, source);
  }
}
