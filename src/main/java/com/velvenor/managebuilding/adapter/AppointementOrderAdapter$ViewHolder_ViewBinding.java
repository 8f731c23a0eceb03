/*
 * Fills and clears the four TextView fields of AppointementOrderAdapter.ViewHolder. The
 * constructor finds each view by id under source and stores it in the holder, and unbind nulls
 * them so the holder drops its view references.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AppointementOrderAdapter$ViewHolder_ViewBinding<T extends AppointementOrderAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Each view is required and must be a TextView, and the quoted field text appears in the error
     * when a lookup fails.
     */
    public AppointementOrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvOrderNo = finder.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvOperationDesc = finder.findRequiredViewAsType(source, R.id.tvOperationDesc, "field 'tvOperationDesc'", TextView.class);
        target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvPlanStatus = finder.findRequiredViewAsType(source, R.id.tvPlanStatus, "field 'tvPlanStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is set to null at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tvOrderNo = null;
            target.tvOperationDesc = null;
            target.tvOrderTime = null;
            target.tvPlanStatus = null;
            this.target = null;
        }
    }
}
