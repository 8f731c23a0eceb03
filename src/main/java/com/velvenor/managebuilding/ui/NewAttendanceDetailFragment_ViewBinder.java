/*
 * Butter Knife entry point for NewAttendanceDetailFragment. bind hands the target, Finder and
 * source to a new NewAttendanceDetailFragment_ViewBinding and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** @noinspection ALL*/
public final class NewAttendanceDetailFragment_ViewBinder
  implements ViewBinder<NewAttendanceDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, NewAttendanceDetailFragment target, Object source) {return new NewAttendanceDetailFragment_ViewBinding<>(target, finder, source);
  }
}
