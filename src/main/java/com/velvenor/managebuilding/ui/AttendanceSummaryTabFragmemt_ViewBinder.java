/*
 * Supplies the view binding for AttendanceSummaryTabFragmemt: bind wraps the target and its source
 * in a new AttendanceSummaryTabFragmemt_ViewBinding.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceSummaryTabFragmemt_ViewBinder implements ViewBinder<AttendanceSummaryTabFragmemt> {
  @Override
  public Unbinder bind(Finder finder, AttendanceSummaryTabFragmemt target, Object source) {
    return new AttendanceSummaryTabFragmemt_ViewBinding<>(target, finder, source);
  }
}
