/*
 * Supplies the binding for AttendanceOutlineListFragment by creating an
 * AttendanceOutlineListFragment_ViewBinding for the given target and source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceOutlineListFragment_ViewBinder implements ViewBinder<AttendanceOutlineListFragment> {
  @Override
  public Unbinder bind(Finder finder, AttendanceOutlineListFragment target, Object source) {
    return new AttendanceOutlineListFragment_ViewBinding<>(target, finder, source);
  }
}
