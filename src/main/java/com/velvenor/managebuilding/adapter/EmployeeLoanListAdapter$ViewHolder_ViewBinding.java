/*
 * Looks up the six TextViews of an EmployeeLoanListAdapter.ViewHolder in a source object and
 * releases them on unbind. All lookups run in the constructor. unbind nulls the same six fields
 * and then the holder reference, which makes the object good for a single unbind.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EmployeeLoanListAdapter$ViewHolder_ViewBinding<T extends EmployeeLoanListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public EmployeeLoanListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each call finds a view by the numeric id given and casts it to TextView; if the view is
        // absent the call throws, and the message names the quoted field.
        target.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
        target.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
        target.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
        target.tvMoney = finder.findRequiredViewAsType(source, 2131755629, "field 'tvMoney'", TextView.class);
        target.tvBottomLeft = finder.findRequiredViewAsType(source, 2131755364, "field 'tvBottomLeft'", TextView.class);
        target.tvBottomRight = finder.findRequiredViewAsType(source, 2131755440, "field 'tvBottomRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeat call throws here instead of
        // touching a released holder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvContent1 = null;
        target.tvMoney = null;
        target.tvBottomLeft = null;
        target.tvBottomRight = null;
        this.target = null;
    }
}
