/*
 * Fills the three TextView fields of MonitorListFragment from a view source and clears them again
 * on unbind. The constructor finds each view by id with findRequiredViewAsType, which fails if the
 * view is missing or has another type. unbind nulls the fields and its own target, so calling it a
 * second time throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MonitorListFragment_ViewBinding<T extends MonitorListFragment> implements Unbinder {
    protected T target;

    public MonitorListFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvLookCapture = finder.findRequiredViewAsType(source, 2131756935, "field 'mTvLookCapture'", TextView.class);
        target.mTvLookDown = finder.findRequiredViewAsType(source, 2131756937, "field 'mTvLookDown'", TextView.class);
        target.mTvLookLuxiang = finder.findRequiredViewAsType(source, 2131756936, "field 'mTvLookLuxiang'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvLookCapture = null;
        target.mTvLookDown = null;
        target.mTvLookLuxiang = null;

        this.target = null;
    }
}
