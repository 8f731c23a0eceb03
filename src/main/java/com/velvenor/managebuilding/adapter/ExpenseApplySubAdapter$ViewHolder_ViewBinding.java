/*
 * Binds and releases the three column TextViews of ExpenseApplySubAdapter.ViewHolder. The
 * constructor finds each view by id under source. unbind nulls the three fields and the stored
 * holder, and a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ExpenseApplySubAdapter$ViewHolder_ViewBinding<T extends ExpenseApplySubAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ExpenseApplySubAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing id, or a view at one of these ids that is not a TextView, makes the lookup
        // throw.
        target.mTvTableColomn1 = finder.findRequiredViewAsType(source, R.id.tv_table_colomn1, "field 'mTvTableColomn1'", TextView.class);
        target.mTvTableColomn2 = finder.findRequiredViewAsType(source, R.id.tv_table_colomn2, "field 'mTvTableColomn2'", TextView.class);
        target.mTvTableColomn3 = finder.findRequiredViewAsType(source, R.id.tv_table_colomn3, "field 'mTvTableColomn3'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTableColomn1 = null;
        target.mTvTableColomn2 = null;
        target.mTvTableColomn3 = null;

        this.target = null;
    }
}
