/*
 * Fills and clears the seven TextView fields of AttendanceCountListAdapter.ViewHolder. The
 * constructor looks up each view by id under source and stores it in the holder. unbind nulls
 * every field so the holder no longer holds views, and it can run only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AttendanceCountListAdapter$ViewHolder_ViewBinding<T extends AttendanceCountListAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and typed as TextView, and the quoted field text identifies the
     * field in the error when a view is absent.
     */
    public AttendanceCountListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvOnPositionHours = finder.findRequiredViewAsType(source, R.id.tvOnPositionHours, "field 'tvOnPositionHours'", TextView.class);
        target.tvOverTimeHours = finder.findRequiredViewAsType(source, R.id.tvOverTimeHours, "field 'tvOverTimeHours'", TextView.class);
        target.tvHolyHours = finder.findRequiredViewAsType(source, R.id.tvHolyHours, "field 'tvHolyHours'", TextView.class);
        target.tvLateTimes = finder.findRequiredViewAsType(source, R.id.tvLateTimes, "field 'tvLateTimes'", TextView.class);
        target.tvEarlierTimes = finder.findRequiredViewAsType(source, R.id.tvEarlierTimes, "field 'tvEarlierTimes'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so any further call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvName = null;
            target.tvTime = null;
            target.tvOnPositionHours = null;
            target.tvOverTimeHours = null;
            target.tvHolyHours = null;
            target.tvLateTimes = null;
            target.tvEarlierTimes = null;
            this.target = null;
        }
    }
}
