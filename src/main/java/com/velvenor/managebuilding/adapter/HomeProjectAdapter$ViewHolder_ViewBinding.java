/*
 * Fills and clears the three TextView fields of a HomeProjectAdapter.ViewHolder. The constructor
 * looks up each view in source by id. unbind later nulls the same fields, so each binding is used
 * once: bind, then at most one unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class HomeProjectAdapter$ViewHolder_ViewBinding<T extends HomeProjectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeProjectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and
        // the quoted field name labels that error.
        target.tvProject = finder.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.mTvRemark = finder.findRequiredViewAsType(source, R.id.mTvRemark, "field 'mTvRemark'", TextView.class);
        target.mTvAcceptanceDate = finder.findRequiredViewAsType(source, R.id.mTvAcceptanceDate, "field 'mTvAcceptanceDate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvProject = null;
        target.mTvRemark = null;
        target.mTvAcceptanceDate = null;
        this.target = null;
    }
}
