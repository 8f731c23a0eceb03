/*
 * Binder entry for AttendanceCountListAdapter.ViewHolder: bind hands finder, holder and source to
 * a new ViewHolder_ViewBinding, which finds the seven views and is returned as the Unbinder.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendanceCountListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<AttendanceCountListAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, AttendanceCountListAdapter.ViewHolder target, Object source) {
        return new AttendanceCountListAdapter$ViewHolder_ViewBinding(target, finder, source);
    }
}
