/*
 * Gives ButterKnife the binding for AttendanceSummaryQueryListAdapter.ViewHolder: bind passes the
 * finder, holder and source view to the matching ViewBinding, whose constructor does every lookup.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceSummaryQueryListAdapter$ViewHolder_ViewBinder implements ViewBinder<AttendanceSummaryQueryListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AttendanceSummaryQueryListAdapter.ViewHolder target, Object source) {
    return new AttendanceSummaryQueryListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
