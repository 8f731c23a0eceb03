/*
 * Binds the adapter-level tvTypeName and cbTypeName fields of a ScoreMsgListAdapter, not those of
 * its ViewHolder, by looking them up in source. unbind sets both fields to null and clears target,
 * so a second call throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ScoreMsgListAdapter_ViewBinding<T extends ScoreMsgListAdapter> implements Unbinder {
    protected T target;

    public ScoreMsgListAdapter_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvTypeName = finder.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
        // Both lookups are required, so source must contain both ids or binding fails here.
        target.cbTypeName = finder.findRequiredViewAsType(source, R.id.cb_typeName, "field 'cbTypeName'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTypeName = null;
        target.cbTypeName = null;
        this.target = null;
    }
}
