/*
 * Fills CommissionUserAdapter.ViewHolder's three column TextViews and its root LinearLayout from
 * the row view, and nulls them on unbind. The constructor keeps the holder so unbind can clear
 * each field and then itself, which makes a second unbind throw.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class CommissionUserAdapter$ViewHolder_ViewBinding<T extends CommissionUserAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public CommissionUserAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup must find a view of the given type; a missing or mismatched view fails, and
        // the quoted field label identifies which one.
        target.mTvTableColomn1 = finder.findRequiredViewAsType(source, 2131755523, "field 'mTvTableColomn1'", TextView.class);
        target.mTvTableColomn2 = finder.findRequiredViewAsType(source, 2131755524, "field 'mTvTableColomn2'", TextView.class);
        target.mTvTableColomn3 = finder.findRequiredViewAsType(source, 2131755525, "field 'mTvTableColomn3'", TextView.class);
        // The root layout is bound as well because the adapter paints each row's background on it.
        target.llRootView = finder.findRequiredViewAsType(source, 2131755522, "field 'llRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so unbinding twice is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The cleared fields match the four that the constructor filled; a field added to one side
        // must be added to the other.
        target.mTvTableColomn1 = null;
        target.mTvTableColomn2 = null;
        target.mTvTableColomn3 = null;
        target.llRootView = null;
        this.target = null;
    }
}
