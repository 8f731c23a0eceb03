package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EmployeeFeedAdapter$ViewHolder_ViewBinding<T extends EmployeeFeedAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Assigns all five holder fields from source. unbind must clear exactly the same set, so a
     * field added here needs a matching line there.
     */
    public EmployeeFeedAdapter$ViewHolder_ViewBinding(T t, Finder finder, Object source) {
        this.target = t;
        t.tvTitle = finder.findRequiredViewAsType(source, 2131755393, "field 'tvTitle'", TextView.class);
        t.tvStatus = finder.findRequiredViewAsType(source, 2131755403, "field 'tvStatus'", TextView.class);
        t.tvContent1 = finder.findRequiredViewAsType(source, 2131755436, "field 'tvContent1'", TextView.class);
        t.tvBottomLeft = finder.findRequiredViewAsType(source, 2131755364, "field 'tvBottomLeft'", TextView.class);
        t.tvBottomRight = finder.findRequiredViewAsType(source, 2131755440, "field 'tvBottomRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind call throws, because target is set to null at the end of the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitle = null;
        t.tvStatus = null;
        t.tvContent1 = null;
        t.tvBottomLeft = null;
        t.tvBottomRight = null;
        this.target = null;
    }
}
