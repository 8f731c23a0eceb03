/*
 * Finds the five TextViews of a problem-feedback row (title, status, content, and two bottom
 * lines) and stores them in the holder. unbind clears them again. Each lookup is required and
 * typed, so the layout must provide every id as a TextView. The holder reference doubles as the
 * flag that blocks a second unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProblemBackListAdapter$ViewHolder_ViewBinding<T extends ProblemBackListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ProblemBackListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
        target.tvBottomLeft = finder.findRequiredViewAsType(source, R.id.tvBottomLeft, "field 'tvBottomLeft'", TextView.class);
        target.tvBottomRight = finder.findRequiredViewAsType(source, R.id.tvBottomRight, "field 'tvBottomRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws instead of doing nothing.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvContent1 = null;
        target.tvBottomLeft = null;
        target.tvBottomRight = null;

        // Clearing the reference lets the guard above detect a repeated unbind.
        this.target = null;
    }
}
