/*
 * Creates, for a given fragment, a MonthAttendanceRealtimeDetailFragment_ViewBinding that looks up
 * its views in source through finder, and returns it as the Unbinder.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MonthAttendanceRealtimeDetailFragment_ViewBinder
        implements ViewBinder<MonthAttendanceRealtimeDetailFragment> {
    @Override
    public Unbinder bind(final Finder finder,
            final MonthAttendanceRealtimeDetailFragment target, Object source) {
        return new MonthAttendanceRealtimeDetailFragment_ViewBinding<>(target, finder, source);
    }
}
